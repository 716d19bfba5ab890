/*
 * Holder for a single image row; HomeAdapter assigns its view after construction.
 */
package app.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageHolder(View v) {
        super(v);
    }
}
