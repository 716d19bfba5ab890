/*
 * Holder for a book row with title, subtitle and image, all null until HomeAdapter assigns them
 * when it creates the holder.
 */
package app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView subtitle;
    public TextView title;

    public TitleImageHolder(View v) {
        super(v);
    }
}
