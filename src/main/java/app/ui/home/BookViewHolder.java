package app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import m0.b0_2;

public final class BookViewHolder extends b0_2 {
    public ImageView coverImage;
    public TextView titleText;
    public LinearLayout cardLayout;
    public TextView subtitleText;

    public BookViewHolder(View v) {
        super(v);
    }
}
