/*
 * Holds an ebook row's title, subtitle and image, which it finds in the item view at construction.
 * It registers itself as the row's click listener, but its handler only calls getClass on the
 * adapter; HomeAdapter replaces that listener on each bind with one that opens the ebook.
 */
package app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final ImageView image;
    public final TextView subtitle;
    public final TextView title;

    public ItemHolder(HomeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.title = (TextView) itemView.findViewById(2131361897);
        this.subtitle = (TextView) itemView.findViewById(2131361895);
        this.image = (ImageView) itemView.findViewById(2131361896);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        this.adapter.getClass();
    }
}
