/*
 * Loads the "url" extra into a WebView, or defaultUrl when the extra is null or empty, and shows
 * the "title" extra above it. The WebView has JavaScript, DOM storage, wide viewport and zoom
 * turned on, and the cache turned off. Page events go to a PageClient bound to this activity, and
 * the back key walks WebView history before leaving.
 */
package store.pelnelia.dotmacroanwesha;

import web.PageClient;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class WebviewActivity extends AppCompatActivity {

  public WebView webView;

  public final String defaultUrl = "https://www.example.com";
  public final String errorHtml = "<html><head><style>"
          + "body { font-family: Arial, sans-serif; text-align: center; padding: 50px; background-color: #f4f4f4; }"
          + "h2 { color: red; }"
          + "p { font-size: 18px; }"
          + "</style></head><body>"
          + "<h2>Oops! Something went wrong.</h2>"
          + "<p>The page you are looking for is unavailable.</p>"
          + "<p>Please check the URL or try again later.</p>"
          + "</body></html>";

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.webpage_activity);
    webView = findViewById(R.id.webView);
    TextView title = findViewById(R.id.title);
    title.setText(getIntent().getStringExtra("title"));

    String url = getIntent().getStringExtra("url");
    if (url == null || url.isEmpty()) {
      url = defaultUrl;
    }

    PageClient webViewClient = new PageClient(this);
    webView.setWebViewClient(webViewClient);

    WebChromeClient webChromeClient = new WebChromeClient();
    webView.setWebChromeClient(webChromeClient);

    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setLoadWithOverviewMode(true);

    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setBuiltInZoomControls(true);
    // Pinch zoom works while the on-screen zoom buttons stay hidden.
    webView.getSettings().setDisplayZoomControls(false);

    // LOAD_NO_CACHE loads every resource from the network and ignores the cache.
    webView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
    webView.loadUrl(url);
  }


  @Override
  public final void onDestroy() {
    if (webView != null) {
      // Destroying the WebView frees its resources before the activity goes away.
      webView.destroy();
    }
    super.onDestroy();
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back steps through page history first; only when no history is left does the activity handle
    // the key as usual.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
