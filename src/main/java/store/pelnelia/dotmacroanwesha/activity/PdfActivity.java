/*
 * Opens a PDF screen for the item named by the launching intent's type and id extras. It first
 * marks the window secure and prepares a loading dialog, then sends a payment-verification request
 * to one of two endpoints chosen by type. Two PdfResponseHandler instances, each given this
 * activity, are passed as that request's handlers.
 */
package store.pelnelia.dotmacroanwesha.activity;

import requests.PaymentVerifyRequest;

import app.pelnelia.handlers.PdfResponseHandler;

import network.RequestQueueHolder;

import session.SessionManager;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;

import com.android.volley.RequestQueue;
import com.github.barteksc.pdfviewer.PDFView;

import androidx.appcompat.app.AppCompatActivity;

import store.pelnelia.dotmacroanwesha.R;

public class PdfActivity extends AppCompatActivity {

    public SessionManager manager;
    public PDFView pdfView;
    public ProgressDialog progressDialog;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        //do not capture
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        manager = new SessionManager(this);
        pdfView = findViewById(R.id.pdfView);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading PDF...");
        // The dialog is only configured here; nothing in this class shows or dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);

        // If the type extra is missing, type.equals throws a NullPointerException, which is caught
        // and printed, so the screen stays empty and no request is sent.
        try {
            String type = getIntent().getStringExtra("type");
            String id = getIntent().getStringExtra("id");
            // "mag" uses the item endpoint with key "item_id" and "ebook" uses the ebook endpoint
            // with "ebook_id"; any other type sends no request.
            if (type.equals("mag")) {
                PaymentVerifyRequest pdfRequest = new PaymentVerifyRequest(this, "https://magazine-store.example/api/verify_item_payment.php", new PdfResponseHandler(this), new PdfResponseHandler(this), "item_id", id, 1);
                RequestQueue pdfQueue = RequestQueueHolder.getInstance(getApplicationContext()).requestQueue;
                pdfQueue.add(pdfRequest);
            }
            if (type.equals("ebook")) {
                PaymentVerifyRequest pdfRequest = new PaymentVerifyRequest(this, "https://magazine-store.example/api/verify_ebook_payment.php", new PdfResponseHandler(this), new PdfResponseHandler(this), "ebook_id", id, 1);
                RequestQueue pdfQueue = RequestQueueHolder.getInstance(getApplicationContext()).requestQueue;
                pdfQueue.add(pdfRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
