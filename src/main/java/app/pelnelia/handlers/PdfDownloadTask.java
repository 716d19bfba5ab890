/*
 * Downloads a PDF off the UI thread and shows it in the PdfActivity's viewer. doInBackground
 * fetches the URL in params[0] into a cache file and returns it, or null on any failure.
 * onPostExecute then dismisses the activity's progress dialog and either loads the file or shows a
 * toast.
 */
package app.pelnelia.handlers;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import store.pelnelia.dotmacroanwesha.activity.PdfActivity;

public final class PdfDownloadTask extends AsyncTask {
    public final PdfActivity activity;

    public PdfDownloadTask(PdfActivity activity1) {
        super();
        this.activity = activity1;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String[] urls = (String[]) params;

        File pdfFile = null;
        try {
            URL url = new URL(urls[0]);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();

            // Only HTTP 200 writes a file; any other status leaves pdfFile null, which
            // onPostExecute reports as a failed load.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();

                // A fixed name means each download overwrites the previous one in the cache
                // directory.
                pdfFile = new File(activity.getCacheDir(), "downloaded.pdf");
                FileOutputStream outputStream = new FileOutputStream(pdfFile);

                byte[] buffer = new byte[4096];
                int bytesRead;
                // read returns up to 4096 bytes, or -1 at end of stream; writing only bytesRead
                // bytes keeps a short last chunk unpadded, e.g. 1808 bytes of a 10000-byte file
                // after two full reads.
                while ((bytesRead = inputStream.read(buffer)) != -1)
                    outputStream.write(buffer, 0, bytesRead);

                outputStream.close();
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting to null makes a partly written file count as a failure in onPostExecute.
            pdfFile = null;
        }

        return pdfFile;
    }

    @Override
    public final void onPostExecute(Object result) {
        File pdfFile = (File) result;
        PdfActivity activity = this.activity;

        // Dismissed before any check, so the dialog closes on every outcome.
        activity.progressDialog.dismiss();

        if (pdfFile != null && pdfFile.exists()) {
            if (activity.pdfView != null) {
                activity.pdfView.fromFile(pdfFile)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .spacing(20)
                        .onDrawAll(new PdfPageHandler(5))
                        .load();
            } else
                Toast.makeText(activity, "PDFView is not initialized", Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(activity, "Failed to load PDF. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
