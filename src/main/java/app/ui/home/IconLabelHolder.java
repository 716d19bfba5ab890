/*
 * Holder for an icon-and-label row whose two fields stay null until IconLabelAdapter assigns them
 * on creation.
 */
package app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconLabelHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView label;

    public IconLabelHolder(View v) {
        super(v);
    }
}
