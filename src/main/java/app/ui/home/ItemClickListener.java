/*
 * Opens the screen for one tapped home item, chosen by the kind code given at construction: 0
 * opens book details with the book's id, 1 opens the PDF screen as an ebook, and any other code
 * opens it as a magazine. Every branch casts the adapter to HomeAdapter and starts the activity
 * from its context, so that context must be set, and the item must have the type the kind expects,
 * or the cast throws.
 */
package app.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import store.pelnelia.dotmacroanwesha.activity.BookDetailsActivity;
import store.pelnelia.dotmacroanwesha.activity.PdfActivity;

import app.model.BookItem;
import app.model.EbookItem;
import app.model.MagazineItem;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int kind;
    public final Object item;

    public ItemClickListener(RecyclerView.Adapter adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                Context context = ((HomeAdapter) this.adapter).context;
                Intent intent = new Intent(context, (Class<?>) BookDetailsActivity.class);
                // The book id is passed as is, while the PDF branches below turn their ids into
                // strings.
                intent.putExtra("book_id", ((BookItem) this.item).id);
                context.startActivity(intent);
                break;
            }
            case 1: {
                Context context = ((HomeAdapter) this.adapter).context;
                Intent intent = new Intent(context, (Class<?>) PdfActivity.class);
                intent.putExtra("type", "ebook");
                // Prefixing "" sends the id as a String extra under "id", alongside "type" telling
                // the PDF screen which kind of item it is.
                intent.putExtra("id", "" + ((EbookItem) this.item).id);
                context.startActivity(intent);
                break;
            }
            case 2: {
                Context context = ((HomeAdapter) this.adapter).context;
                Intent intent = new Intent(context, (Class<?>) PdfActivity.class).putExtra("type", "mag");
                intent = intent.putExtra("id", "" + ((MagazineItem) this.item).id);
                context.startActivity(intent);
                break;
            }
            // Kind 3 and any other code end up here and behave exactly like kind 2.
            default: {
                Context context = ((HomeAdapter) this.adapter).context;
                Intent intent = new Intent(context, (Class<?>) PdfActivity.class).putExtra("type", "mag");
                intent = intent.putExtra("id", "" + ((MagazineItem) this.item).id);
                context.startActivity(intent);
                break;
            }
        }
    }
}
