package store.pelnelia.dotmacroanwesha;

import web.VerifyRequest;
import web.VerifyResponseHandler;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import compat.CompatActivity;

import network.Network;

import session.SessionManager;

public class DriveViewActivity extends CompatActivity {
  public SessionManager req;
  public WebView wv;


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dialog);
    req = new SessionManager(DriveViewActivity.this);
    wv = findViewById(R.id.wv);
    wv.getSettings().setJavaScriptEnabled(true);
    wv.setWebViewClient(new WebViewClient());
    try{
      String type=getIntent().getStringExtra("type");
      String itemId=getIntent().getStringExtra("id");
      if (type.equals("mag"))
      {
        VerifyRequest get_pdf=new VerifyRequest(DriveViewActivity.this, "https://api.readers.example/app/verify_item_payment.php", new VerifyResponseHandler(DriveViewActivity.this), new VerifyResponseHandler(DriveViewActivity.this),"item_id",itemId, 0);
        Network.queue(getApplicationContext()).add(get_pdf);
      }
      else if(type.equals("ebook")){
        VerifyRequest get_pdf=new VerifyRequest(DriveViewActivity.this, "https://api.readers.example/app/verify_ebook_payment.php", new VerifyResponseHandler(DriveViewActivity.this), new VerifyResponseHandler(DriveViewActivity.this),"ebook_id",itemId, 0);
        Network.queue(getApplicationContext()).add(get_pdf);
      }

    }catch (Exception e){
      e.printStackTrace();
    }
  }
}
