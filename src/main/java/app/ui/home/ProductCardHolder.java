/*
 * Holds a magazine card's title, price, author, action button and cover, all found in the item
 * view at construction. The row's own click handler only calls getClass on the adapter; the tap
 * that opens the magazine comes from the action button listener HomeAdapter sets on each bind.
 */
package app.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final Button actionButton;
    public final TextView author;
    public final ImageView cover;
    public final TextView price;
    public final TextView title;

    public ProductCardHolder(HomeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.title = (TextView) itemView.findViewById(2131362359);
        this.price = (TextView) itemView.findViewById(2131362232);
        this.author = (TextView) itemView.findViewById(2131361963);
        this.actionButton = (Button) itemView.findViewById(2131362242);
        this.cover = (ImageView) itemView.findViewById(2131362357);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        this.adapter.getClass();
    }
}
