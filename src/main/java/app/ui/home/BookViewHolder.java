/*
 * Plain row holder whose four view fields stay null until the creating adapter looks them up and
 * assigns them after construction.
 */
package app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BookViewHolder extends RecyclerView.ViewHolder {
    public ImageView coverImage;
    public TextView titleText;
    public LinearLayout cardLayout;
    public TextView subtitleText;

    public BookViewHolder(View v) {
        super(v);
    }
}
