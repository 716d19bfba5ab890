/*
 * Handles the product-details response for PdfActivity. On a "success" status it shows the product
 * name, builds the PDF's full URL from pdf_link and hands it to PdfDownloadTask; otherwise it
 * toasts the server's message. Volley network errors only show their message.
 */
package app.pelnelia.handlers;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import store.pelnelia.dotmacroanwesha.R;
import store.pelnelia.dotmacroanwesha.activity.PdfActivity;

public final class PdfResponseHandler implements Response.Listener, Response.ErrorListener {
    public final PdfActivity activity;

    public PdfResponseHandler(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        int DEFAULT_INDEX = PdfActivity.DEFAULT_INDEX;
        PdfActivity activity = this.activity;
        activity.getClass();
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;

        int DEFAULT_INDEX = PdfActivity.DEFAULT_INDEX;
        PdfActivity activity = this.activity;

        TextView title = (TextView) activity.findViewById(R.id.txtTitle);
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // getString throws JSONException when a key is missing, which lands in the catch below
            // and toasts the parser's message.
            String status = jsonObject.getString("status");

            if (status.equals("success")) {
                String textTitle = jsonObject.getString("product_name");
                // pdf_link is relative; the backend base path is prepended to form the download
                // URL.
                String pdfUrl = "https://store-backend.example/app/" + jsonObject.getString("pdf_link");

                title.setText(textTitle);

                Context context = activity.getApplicationContext();
                Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                // The download runs on a background thread; this method returns at once and the
                // viewer is filled later in onPostExecute.
                new PdfDownloadTask(activity).execute(new String[]{pdfUrl});

            } else
                Toast.makeText(activity.getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage() + " ", Toast.LENGTH_SHORT).show();

        }
    }
}
