/*
 * Holds a product row and, on tap, opens the PDF screen as type "mag" for the product at the row's
 * position in the main activity's trending list, passing the id as a string. The list read on tap
 * is the activity's own, so it must match the adapter's items position for position.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import store.pelnelia.dotmacroanwesha.activity.MainActivity;
import store.pelnelia.dotmacroanwesha.activity.PdfActivity;

import app.model.ProductItem;

public final class LatestPdfHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final ImageView cover;
    public final TextView title;

    public LatestPdfHolder(ContentAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.title = (TextView) itemView.findViewById(2131362090);
        this.cover = (ImageView) itemView.findViewById(2131362089);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int position;
        ContentAdapter adapter = this.adapter;
        // Skips taps when no host is set or the row has no adapter position (-1).
        if (adapter.host == null || (position = this.getAdapterPosition()) == -1) {
            return;
        }
        MainActivity mainActivity = (MainActivity) ((LatestPdfListener) adapter.host);
        ProductItem item = (ProductItem) mainActivity.trendingList.get(position);
        mainActivity.startActivity(new Intent(mainActivity, (Class<?>) PdfActivity.class).putExtra("id", "" + item.id).putExtra("type", "mag"));
    }
}
