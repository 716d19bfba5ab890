/*
 * Opens each catalogue screen against the store server and checks what the lists show and what a
 * click opens. row lays a list out at 1080 by 1920 so its rows exist as child views. card and
 * screen turn those views into strings that can be compared. opened asserts that a click started
 * PdfActivity and returns its type and id extras. Checks wait with await, because each list fills
 * only after its request returns.
 */
package store.pelnelia.dotmacroanwesha;

import static android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import edge.BarColors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import store.pelnelia.dotmacroanwesha.activity.BookActivity;
import store.pelnelia.dotmacroanwesha.activity.BookDetailsActivity;
import store.pelnelia.dotmacroanwesha.activity.EbookActivity;
import store.pelnelia.dotmacroanwesha.activity.MagazineActivity;
import store.pelnelia.dotmacroanwesha.activity.MagazinesActivity;
import store.pelnelia.dotmacroanwesha.activity.PdfActivity;

public class CatalogueTest extends AppTest {
    /** Row i of a laid-out list. */
    static View row(RecyclerView list, int i) {
        // Without a measure and layout pass the RecyclerView has no child views, and getChildAt
        // would return null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    static String card(View row) {
        // The mag_author view holds the magazine's description, so the middle part is description
        // text.
        return text(row, R.id.mag_title) + " " + text(row, R.id.mag_author) + " " + text(row, R.id.mag_price);
    }

    /** The PdfActivity the click started, as "type id". */
    static String opened(Activity from, View clicked) {
        clicked.performClick();
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("type") + " " + i.getStringExtra("id");
    }

    @Test
    public void bookClickOpensDetailsShowingEveryField() throws Exception {
        BookActivity books = Robolectric.buildActivity(BookActivity.class).setup().get();
        // The list fills after its request returns, so the click waits for all three books.
        await(() -> books.item.size() == 3);
        row(books.recyclerView, 0).performClick();
        BookDetailsActivity d = (BookDetailsActivity) next(books);
        assertEquals("301", d.getIntent().getStringExtra("book_id"));
        // Each round moves the fake clock on by 250 ms so the work the image loader posts can run,
        // until the cover is set.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return d.coverView.getDrawable() != null;
        });
        // View ids and shown labels differ here: bookPublisher carries the description,
        // bookEdition the genre and bookPages the stock.
        assertEquals(BookDetailsActivity.class.getName() + "\n  bookTitle: Title: Northern Lights\n  bookAuthor: Author: Lena Holm\n"
                + "  bookPublisher: Description: A hardcover travel book.\n  bookPrice: Price: 450\n  bookEdition: Genre: Travel\n"
                + "  bookPages: Stock: 12\n  bookLanguage: ISBN: 978-0-00-000301-1\n", screen(d));
    }

    @Test
    public void bookDetailsShowsNotFoundAndRequestError() {
        // An unknown id ends in a not-found toast.
        Robolectric.buildActivity(BookDetailsActivity.class, new Intent().putExtra("book_id", "999")).setup();
        await(() -> "Book not found".equals(ShadowToast.getTextOfLatestToast()));
        // the server fails on a malformed query (HTTP 500)
        Robolectric.buildActivity(BookDetailsActivity.class, new Intent().putExtra("book_id", "%zz")).setup();
        await(() -> "Error fetching book details".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ebookActivityStylesBarsListsEbooksAndOpensPdf() {
        EbookActivity a = Robolectric.buildActivity(EbookActivity.class).setup().get();
        Window w = a.getWindow();
        // Checks a transparent status bar, the light scrim on the navigation bar, dark status
        // icons, drawing into the cutout, and enforced contrast.
        assertEquals(0, w.getStatusBarColor());
        assertEquals(BarColors.SCRIM_LIGHT, w.getNavigationBarColor());
        assertTrue(new WindowInsetsControllerCompat(w, w.getDecorView()).isAppearanceLightStatusBars());
        assertEquals(LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, w.getAttributes().layoutInDisplayCutoutMode);
        assertTrue(w.isNavigationBarContrastEnforced());
        await(() -> a.items.size() == 4);
        // The four e-books are laid out four to a row in a grid.
        assertEquals(4, ((GridLayoutManager) a.recyclerView.getLayoutManager()).getSpanCount());
        View first = row(a.recyclerView, 0);
        assertEquals("The Quiet River", text(first, R.id.book_title));
        assertEquals("Anna Berg", text(first, R.id.book_subtitle));
        assertEquals("ebook 201", opened(a, first));

        // The night qualifier holds for the rest of this test; the new activity picks the dark
        // scrim and light navigation icons.
        RuntimeEnvironment.setQualifiers("+night");
        Window night = Robolectric.buildActivity(EbookActivity.class).setup().get().getWindow();
        assertEquals(BarColors.SCRIM_DARK, night.getNavigationBarColor());
        assertFalse(new WindowInsetsControllerCompat(night, night.getDecorView()).isAppearanceLightNavigationBars());
    }

    @Test
    public void magazineActivityListsMagazinesAndOpensPdf() {
        MagazineActivity a = Robolectric.buildActivity(MagazineActivity.class).setup().get();
        await(() -> a.items.size() == 2);
        View first = row(a.recyclerView, 0);
        assertEquals("Star Gazer Astronomy for everyone. ₹59", card(first));
        // On magazine screens the button inside the row opens the PDF, not the row itself.
        assertEquals("mag 103", opened(a, first.findViewById(R.id.mag_button)));
    }

    @Test
    public void magazinesActivityListsOneCategoryAndOpensPdf() {
        MagazinesActivity a = Robolectric.buildActivity(MagazinesActivity.class, new Intent().putExtra("catId", "3")).setup().get();
        await(() -> a.items.size() == 2);
        // Category 3 holds two magazines; row 1 is read before row 0 is clicked.
        assertEquals("Kitchen Table Recipes for every season. ₹35", card(row(a.recyclerView, 1)));
        View first = row(a.recyclerView, 0);
        assertEquals("Home and Garden Ideas for home and garden. ₹25", card(first));
        assertEquals("mag 105", opened(a, first.findViewById(R.id.mag_button)));
    }
}
