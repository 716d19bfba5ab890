/*
 * Checks the signed-in home screen against the store server: its five item sections, the banner,
 * the image slider, the follow-us pager, the drawer links, and what happens when every request
 * fails. home signs in a new user each time and builds MainActivity. tick moves the fake clock of
 * the paused main looper, and load keeps ticking in 50 ms steps so that image loads posted to it
 * can finish. art tells a downloaded bitmap apart from a resource drawable, and page finds the
 * view that a ViewPager2 currently shows.
 */
package store.pelnelia.dotmacroanwesha;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.home.HomeAdapter;

import java.time.Duration;
import java.util.Arrays;

import javax.net.ssl.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import session.SessionManager;
import store.pelnelia.dotmacroanwesha.activity.*;

// The home screen (MainActivity), signed in, against the store's stand-in.
public class HomeTest extends AppTest {
    /**
     * LOADED is -1, which is never a resource id, so it can share the int range of
     * getCreatedFromResId.
     */
    static final int PLACEHOLDER = 0x7f0800c8, LOADED = -1;

    static ActivityController<MainActivity> home() {
        String n = "" + System.nanoTime();
        // nanoTime makes the uid, e-mail and phone unique for each call.
        new SessionManager(RuntimeEnvironment.getApplication()).createSession("u" + n, "Ann", n + "@mail.example", n);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static void tick(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits while the fake clock runs on, for Picasso's batches. */
    static void load(java.util.function.BooleanSupplier done) {
        await(() -> { tick(50); return done.getAsBoolean(); });
    }

    /** What an image shows: LOADED for a downloaded bitmap, else the resource its drawable came from. */
    static int art(View item, int id) {
        Drawable d = ((ImageView) item.findViewById(id)).getDrawable();
        return d instanceof BitmapDrawable ? LOADED : shadowOf(d).getCreatedFromResId();
    }

    static View page(ViewPager2 pager) {
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; the holder at the
        // current item gives the page on screen.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    @Test
    public void fiveSectionsShowTheirItemsAndOpenTheClickedOne() {
        MainActivity a = home().get();
        RecyclerView[] lists = {a.recyclerViewCategories, a.recyclerViewPopular, a.recyclerViewNewArrival, a.recyclerViewFeatured, a.recyclerViewTrending};
        // Each entry holds the title, the id a click sends, and a price for the popular section.
        String[][] want = {
            {"News|1", "Science|2", "Lifestyle|3"},
            {"Morning Ledger|101|49", "Star Gazer|103|59", "Kitchen Table|106|35"},
            {"City Report|102", "Lab Notes|104", "Kitchen Table|106"},
            {"Morning Ledger|101", "Lab Notes|104", "Home and Garden|105"},
            {"City Report|102", "Star Gazer|103", "Home and Garden|105"}};
        // First waits for each adapter to hold three items, then for three child views after
        // layout.
        await(() -> Arrays.stream(lists).allMatch(l -> l.getAdapter().getItemCount() == 3));
        load(() -> Arrays.stream(lists).allMatch(l -> l.getChildCount() == 3));
        // only cover1.png (News, Morning Ledger) is on the stand-in; the others keep the placeholder
        load(() -> Arrays.asList(0, 1, 3).stream().allMatch(s -> art(lists[s].getChildAt(0), R.id.item_image) == LOADED));
        for (int s = 0; s < 5; s++) {
            for (int i = 0; i < 3; i++) {
                View item = lists[s].getChildAt(i);
                String[] w = want[s][i].split("\\|");
                assertEquals(w[0], text(item, R.id.item_title));
                // Only section 1 shows a price, written with the rupee sign.
                if (s == 1) assertEquals("Price: ₹" + w[2], text(item, R.id.item_price));
                boolean cover = w[0].equals("News") || w[0].equals("Morning Ledger");
                assertEquals(cover ? LOADED : PLACEHOLDER, art(item, R.id.item_image));
                item.performClick();
                Intent opened = shadowOf(a).getNextStartedActivity();
                // Category items open MagazinesActivity with catId; all other sections open
                // PdfActivity with an id and type mag.
                assertEquals((s == 0 ? MagazinesActivity.class : PdfActivity.class).getName(), opened.getComponent().getClassName());
                assertEquals(w[1], opened.getStringExtra(s == 0 ? "catId" : "id"));
                if (s > 0) assertEquals("mag", opened.getStringExtra("type"));
            }
        }
    }

    static long requestWorkers() {
        // Counts the live threads whose class lies in the Volley package.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getName().startsWith("com.android.volley.")).count();
    }

    @Test
    public void reopeningScreensStartsNoNewRequestWorkers() {
        ActivityController<MainActivity> c = home();
        await(() -> c.get().sliderItems.size() == 2);
        long workers = requestWorkers();
        // Recreating the activity and then opening another screen that makes a request must leave
        // the count unchanged, so no second queue starts its own threads.
        c.recreate(); // as on rotation
        await(() -> c.get().sliderItems.size() == 2);
        ReadingTest.open(PdfActivity.class, "mag", "101");
        ReadingTest.toast("You have not purchased this item");
        assertEquals(workers, requestWorkers());
    }

    @Test
    public void bannerShowsTheBannerCards() {
        MainActivity a = home().get();
        await(() -> a.carousalItems.size() == 2);
        // The banner adapter runs in view type 0; only the first card's image loads, and the
        // second keeps the placeholder.
        assertEquals(0, ((HomeAdapter) a.myRecyclerView.getAdapter()).viewType);
        RecyclerView list = a.myRecyclerView;
        load(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals(PLACEHOLDER, art(first, R.id.banner_image));
        load(() -> art(first, R.id.banner_image) == LOADED);
        assertEquals("Spring Sale|Magazines from 25", text(first, R.id.banner_title) + "|" + text(first, R.id.banner_subtitle));
        assertEquals("New E-books|Three new titles this month", text(second, R.id.banner_title) + "|" + text(second, R.id.banner_subtitle));
        assertEquals(PLACEHOLDER, art(second, R.id.banner_image));
    }

    @Test
    public void sliderTurnsEveryThreeSecondsWrapsAndStopsOnLeaving() {
        ActivityController<MainActivity> c = home();
        MainActivity a = c.get();
        ViewPager2 slider = a.viewPager2Slider;
        await(() -> a.adapterSlider != null);
        // Slider items are full file addresses, in the order of the response.
        String files = "https://store-backend.example/app/files/";
        assertEquals(Arrays.asList(files + "cover1.png", files + "slide2.png"), a.sliderItems);
        assertEquals(0, slider.getCurrentItem());
        // Every 3000 ms the slider moves on by one page and wraps from the last page, 1, back to
        // 0.
        tick(3000);
        assertEquals(1, slider.getCurrentItem());
        assertEquals(PLACEHOLDER, art(page(slider), R.id.slider_image));
        tick(3000);
        assertEquals(0, slider.getCurrentItem());
        // After destroy the timer no longer turns the slider, but the first slide's image load
        // still finishes.
        c.pause().stop().destroy();
        tick(3000);
        assertEquals(0, slider.getCurrentItem());
        load(() -> art(page(slider), R.id.slider_image) == LOADED); // still on the first slide: its image came
    }

    @Test
    public void followUsPagerShowsTheThreeIconsAndTurns() {
        ViewPager2 pager = home().get().viewPager2Icon;
        String[] labels = {"Facebook", "Instagram", "Twitter"};
        int[] icons = {R.drawable.facebook, R.drawable.instagram, R.drawable.twitter};
        assertEquals(3, pager.getAdapter().getItemCount());
        // Four rounds, i = 0 to 3, check the wrap: at i = 3, i % 3 is 0, so the pager is back on
        // the first icon.
        for (int i = 0; i <= 3; i++) {
            assertEquals(i % 3, pager.getCurrentItem());
            assertEquals("Follow Us on " + labels[i % 3], text(page(pager), R.id.follow_label));
            assertEquals(icons[i % 3], art(page(pager), R.id.follow_image));
            tick(3000);
        }
    }

    static Intent click(MainActivity a, int id, String label) {
        // Checks the label first, so each link is found by what the user reads; returns null when
        // the click started nothing.
        TextView link = a.findViewById(id);
        assertEquals(label, link.getText().toString());
        link.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    static String opened(Intent intent) {
        // Explicit intents report their class, and implicit ones their action and data.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void drawerAndSectionLinksOpenWhatTheirLabelsSay() {
        MainActivity a = home().get();
        assertEquals(BookActivity.class.getName(), opened(click(a, R.id.category, "Books")));
        assertEquals(EbookActivity.class.getName(), opened(click(a, R.id.featured, "E-Books")));
        assertEquals(MagazineActivity.class.getName(), opened(click(a, R.id.magazines, "E-Magazines")));
        // The ids don't follow the labels: the view with id terms reads Privacy Policy and opens
        // privacy_policy, and privacy does the reverse.
        String[][] pages = {{"about", "About Us", "about_us"}, {"terms", "Privacy Policy", "privacy_policy"}, {"privacy", "Terms & Conditions", "terms_condition"}};
        for (String[] p : pages) {
            Intent web = click(a, a.getResources().getIdentifier(p[0], "id", a.getPackageName()), p[1]);
            assertEquals(WebviewActivity.class.getName(), opened(web));
            assertEquals(p[1], web.getStringExtra("title"));
            assertEquals("https://store.example/app/" + p[2] + ".php", web.getStringExtra("url"));
        }
        // The chat, call and channel links start implicit intents, not app screens.
        assertEquals("android.intent.action.VIEW https://wa.me/15550100000", opened(click(a, R.id.home_click, "Chat on WhatsApp")));
        assertEquals("android.intent.action.DIAL tel:+15550100000", opened(click(a, R.id.ebooks, "Call Us")));
        assertEquals("android.intent.action.VIEW https://www.youtube.com/@examplechannel", opened(click(a, R.id.all_magazine, "YouTube Channel")));
        // View All starts nothing and shows a toast instead.
        assertNull(click(a, R.id.page_title, "View All"));
        assertEquals("Try sometimes Later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedSectionRequestsLeaveTheScreenUsable() throws Exception {
        // A client that trusts no certificate: every request of the screen ends in its own error listener.
        SSLSocketFactory trusted = HttpsURLConnection.getDefaultSSLSocketFactory();
        // A TLS context with an empty list of trust managers rejects every server certificate, so
        // every HTTPS handshake fails; the default factory is JVM-wide, so the finally block puts
        // it back.
        SSLContext untrusting = SSLContext.getInstance("TLS");
        untrusting.init(null, new TrustManager[0], null);
        HttpsURLConnection.setDefaultSSLSocketFactory(untrusting.getSocketFactory());
        try {
            MainActivity a = home().get();
            long settled = System.currentTimeMillis() + 1000; // the five silent listeners fail alongside
            // Two listeners log under the API Error tag; the wait also runs until a second has
            // passed, so the silent listeners have failed too.
            await(() -> ShadowLog.getLogsForTag("API Error").size() == 2 && System.currentTimeMillis() > settled);
            assertFalse(a.isFinishing());
            // The popular list, the banner and the slider all stay empty.
            assertEquals(0, a.recyclerViewPopular.getAdapter().getItemCount() + a.carousalItems.size() + a.sliderItems.size());
            tick(3000);
            // The follow-us pager needs no network, so it still turns after 3000 ms, and the links
            // still open their screens.
            assertEquals(1, a.viewPager2Icon.getCurrentItem());
            assertEquals(BookActivity.class.getName(), opened(click(a, R.id.category, "Books")));
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(trusted);
        }
    }
}
