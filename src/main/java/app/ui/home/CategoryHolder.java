/*
 * Holds a category row's title and image and turns a tap on the row into opening the magazines
 * screen for that category. The tap reads the category from the main activity's own category list
 * at the row's adapter position, not from the adapter's items, so that list must line up with what
 * the adapter shows.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import store.pelnelia.dotmacroanwesha.activity.MagazinesActivity;
import store.pelnelia.dotmacroanwesha.activity.MainActivity;

import app.model.CategoryItem;

public final class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final TextView titleText;
    public final ImageView imageView;

    public CategoryHolder(ContentAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleText = (TextView) itemView.findViewById(2131362090);
        this.imageView = (ImageView) itemView.findViewById(2131362089);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int position;
        ContentAdapter adapter = this.adapter;
        // Ignores the tap when no host is attached or the row has no adapter position (-1 is
        // RecyclerView.NO_POSITION, e.g. while the row is being removed).
        if (adapter.host == null || (position = this.getAdapterPosition()) == -1) {
            return;
        }
        // The host must be the main activity; any other host object fails this cast.
        MainActivity mainActivity = (MainActivity) ((CategoryListener) adapter.host);
        CategoryItem selectedCategory = (CategoryItem) mainActivity.categoryList.get(position);
        mainActivity.startActivity(new Intent(mainActivity, MagazinesActivity.class).putExtra("catId", selectedCategory.id));
    }
}
