/*
 * Checks that the books screen fills its list from the store server's book catalogue and binds the
 * first title into a row.
 */
package store.pelnelia.dotmacroanwesha;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.BookItem;

import org.junit.Test;
import org.robolectric.Robolectric;

import store.pelnelia.dotmacroanwesha.activity.BookActivity;

public class StoreServerTest extends AppTest {
    @Test
    public void bookActivityListsTheCataloguesBooks() {
        BookActivity activity = Robolectric.buildActivity(BookActivity.class).setup().get();
        // The list fills only once the server answers, and the test expects three entries.
        await(() -> activity.item.size() == 3);
        RecyclerView list = activity.recyclerView;
        // Rows are created only on layout, so the list gets a 1080×1920 area before a child is
        // read.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Northern Lights", ((BookItem) activity.item.get(0)).title);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Northern Lights", ((TextView) list.getChildAt(0).findViewById(R.id.book_title)).getText().toString());
    }
}
