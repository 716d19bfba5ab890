/*
 * Shows a WebView with JavaScript enabled and, depending on the "type" extra, queues a payment
 * verification request for an item or an ebook on the shared request queue. Each request is built
 * with this activity, two VerifyResponseHandler instances bound to it, an id parameter name and
 * the "id" extra.
 */
package store.pelnelia.dotmacroanwesha;

import requests.PaymentVerifyRequest;
import web.VerifyResponseHandler;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import network.RequestQueueHolder;

import session.SessionManager;

public class DriveViewActivity extends AppCompatActivity {
  public SessionManager req;
  public WebView wv;


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dialog);
    req = new SessionManager(DriveViewActivity.this);
    wv = findViewById(R.id.wv);
    wv.getSettings().setJavaScriptEnabled(true);
    // A plain WebViewClient keeps page loads inside this WebView instead of handing them to
    // another app.
    wv.setWebViewClient(new WebViewClient());
    try{
      String type=getIntent().getStringExtra("type");
      String itemId=getIntent().getStringExtra("id");
      // A missing "type" extra makes equals throw, and the catch below logs it; any other value
      // queues nothing.
      if (type.equals("mag"))
      {
        PaymentVerifyRequest get_pdf=new PaymentVerifyRequest(DriveViewActivity.this, "https://api.readers.example/app/verify_item_payment.php", new VerifyResponseHandler(DriveViewActivity.this), new VerifyResponseHandler(DriveViewActivity.this),"item_id",itemId, 0);
        RequestQueueHolder.getInstance(getApplicationContext()).addToRequestQueue(get_pdf);
      }
      else if(type.equals("ebook")){
        PaymentVerifyRequest get_pdf=new PaymentVerifyRequest(DriveViewActivity.this, "https://api.readers.example/app/verify_ebook_payment.php", new VerifyResponseHandler(DriveViewActivity.this), new VerifyResponseHandler(DriveViewActivity.this),"ebook_id",itemId, 0);
        RequestQueueHolder.getInstance(getApplicationContext()).addToRequestQueue(get_pdf);
      }

    }catch (Exception e){
      e.printStackTrace();
    }
  }
}
