/*
 * Drives the reading screens against the local store server. Each test signs a fresh user in,
 * records purchases through StoreServer.purchase, and opens an activity with "type" and "id"
 * extras. It then waits for the toast, page count or URL load that the server's answer leads to.
 * The PDF tests also check the cached download, page footers and broken or missing downloads. The
 * web view tests check navigation with back and the error page.
 */
package store.pelnelia.dotmacroanwesha;

import static android.view.WindowManager.LayoutParams.FLAG_SECURE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.pelnelia.handlers.PdfDownloadTask;
import session.SessionManager;
import store.pelnelia.dotmacroanwesha.activity.PdfActivity;
import stubs.StoreServer;

public class ReadingTest extends AppTest {
    /** Signs a new user in, as the app's login does; returns the uid. */
    static String signIn() {
        // nanoTime makes each uid new, and StoreServer keeps purchases in one JVM-wide set keyed
        // by uid, so one test's purchases do not carry over to another test's user.
        String uid = "u" + System.nanoTime();
        new SessionManager(RuntimeEnvironment.getApplication()).createSession(uid, "Reader", uid + "@mail.example", "1");
        return uid;
    }

    /**
     * Builds the activity through its visible lifecycle with the two extras; a null id is passed
     * on as it is.
     */
    static <T extends Activity> T open(Class<T> type, String kind, String id) {
        return Robolectric.buildActivity(type, new Intent().putExtra("type", kind).putExtra("id", id)).setup().get();
    }

    static void toast(String text) {
        // text goes first in equals, so a null latest toast, meaning none shown yet, reads as no
        // match instead of throwing.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void back(Activity a) {
        // Both halves of a key press are sent, as a real back press delivers them.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void pdfActivityShowsPurchasedMagazineWithPageFooters() throws Exception {
        String uid = signIn();
        StoreServer.purchase(uid, "item_id", "101");
        PdfActivity a = open(PdfActivity.class, "mag", "101");
        // FLAG_SECURE on the window keeps the page out of screenshots and non-secure displays.
        assertTrue((a.getWindow().getAttributes().flags & FLAG_SECURE) != 0);
        // The view has pages only once verification and download have finished, so the checks
        // below wait for that first.
        await(() -> a.pdfView.pageCount > 0);
        assertEquals("Morning Ledger", ((TextView) a.findViewById(R.id.txtTitle)).getText().toString());
        // The toast text is the message the server's verify answer carries for a purchased item.
        assertEquals("Payment verified", ShadowToast.getTextOfLatestToast());
        // The cached file must match the served sample byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/files/sample.pdf")),
                Files.readAllBytes(new File(a.getCacheDir(), "downloaded.pdf").toPath()));
        List<String> drawn = new ArrayList<>();
        // Only drawText is overridden, so the list collects every text the view draws onto this
        // throwaway 100×100 bitmap; the two entries expected are one footer for each of the two
        // pages.
        a.pdfView.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals(List.of("Page 1", "Page 2"), drawn);
    }

    @Test
    public void pdfActivityRefusesUnpurchasedAndReportsFailures() throws IOException {
        String uid = signIn();
        // Nothing is purchased for e-book 202, so the server's verify answer is the refusal below
        // and no file is cached.
        PdfActivity a = open(PdfActivity.class, "ebook", "202");
        toast("You have not purchased this item");
        assertFalse(new File(a.getCacheDir(), "downloaded.pdf").exists());
        assertEquals(0, a.pdfView.pageCount);
        // a download that breaks off is not shown as the document
        try (ServerSocket server = new ServerSocket(0)) {
            new Thread(() -> {
                try (Socket s = server.accept()) {
                    s.getInputStream().read(new byte[4096]);
                    // The reply announces a chunk of 0x1000 = 4096 bytes but sends only the 9
                    // bytes of the PDF header line before the socket closes, so the body ends
                    // early.
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n1000\r\n%PDF-1.4\n".getBytes());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }).start();
            // The URL goes in as an explicit array to the varargs execute and points at the port
            // just bound.
            new PdfDownloadTask(a).execute(new String[] {"http://127.0.0.1:" + server.getLocalPort() + "/part.pdf"});
            toast("Failed to load PDF. Please try again.");
        }
        assertEquals(0, a.pdfView.pageCount);
        // e-book 204's PDF is missing from the server
        StoreServer.purchase(uid, "ebook_id", "204");
        open(PdfActivity.class, "ebook", "204");
        toast("Failed to load PDF. Please try again.");
        // without an id the request fails before it is sent
        open(PdfActivity.class, "mag", null);
        // String.valueOf turns a null latest toast into "null" so contains cannot throw while
        // waiting; the toast is expected to name the key and the missing id.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("(item_id, null)"));
    }

    @Test
    public void driveViewLoadsOnlyPurchasedDocument() {
        String uid = signIn();
        StoreServer.purchase(uid, "item_id", "104");
        DriveViewActivity a = open(DriveViewActivity.class, "mag", "104");
        // The URL is loaded only after the purchase check has answered, so the test waits for it.
        await(() -> shadowOf(a.wv).getLastLoadedUrl() != null);
        assertEquals("https://store-backend.example/app/files/sample.pdf", shadowOf(a.wv).getLastLoadedUrl());
        DriveViewActivity b = open(DriveViewActivity.class, "ebook", "203");
        toast("You have not purchased this item");
        // A null last URL means the web view was never asked to load anything.
        assertNull(shadowOf(b.wv).getLastLoadedUrl());
    }

    @Test
    public void webviewShowsTitledPageAndGoesBackThenCloses() {
        WebviewActivity a = Robolectric.buildActivity(WebviewActivity.class,
                new Intent().putExtra("title", "Help").putExtra("url", "https://store.example/help")).setup().get();
        assertEquals("Help", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("https://store.example/help", shadowOf(a.webView).getLastLoadedUrl());
        shadowOf(a.webView).setCanGoBack(true); // a link was followed in the page
        back(a);
        // With history present, back goes back one page and the activity stays open.
        assertEquals(1, shadowOf(a.webView).getGoBackInvocations());
        assertFalse(a.isFinishing());
        shadowOf(a.webView).setCanGoBack(false);
        // With no history left, back closes the activity.
        back(a);
        assertTrue(a.isFinishing());

        // Without extras, the activity falls back to its default address.
        WebviewActivity plain = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        assertEquals("https://www.example.com", shadowOf(plain.webView).getLastLoadedUrl());
    }

    @Test
    public void webviewShowsItsErrorPageWhenPageFails() {
        WebviewActivity a = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        WebView view = a.webView;
        // the main-frame request of a page that failed, as the WebView reports it to its client
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class},
                (p, m, args) -> m.getName().equals("getUrl") ? Uri.parse("https://www.example.com") : m.getName().startsWith("is"));
        // The error goes straight to the client the activity installed, as the WebView would
        // report a failed host lookup.
        shadowOf(view).getWebViewClient().onReceivedError(view, request, new WebResourceError() {
            public int getErrorCode() {
                return android.webkit.WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        // The client is expected to load the activity's own error HTML through
        // loadDataWithBaseURL.
        assertEquals(a.errorHtml, shadowOf(view).getLastLoadDataWithBaseURL().data);
    }
}
