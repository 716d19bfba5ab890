/*
 * WebViewClient for WebviewActivity. Returning false lets the WebView load every link itself, and
 * load errors replace the page with the activity's errorHtml.
 */
package web;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import store.pelnelia.dotmacroanwesha.WebviewActivity;

// Keeps links in the view; a page that fails shows the activity's error page.
public final class PageClient extends WebViewClient {
    public final WebviewActivity activity;

    public PageClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only main-frame failures swap the page; a failing image or script inside a page leaves
        // it shown.
        if (request.isForMainFrame()) {
            view.loadDataWithBaseURL(null, activity.errorHtml, "text/html", "UTF-8", null);
        }
    }
}
