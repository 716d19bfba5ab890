package app.ui.home;

import android.view.View;
import android.widget.ImageView;

import m0.b0_2;

public final class ImageHolder extends b0_2 {
    public ImageView image;

    public ImageHolder(View v) {
        super(v);
    }
}
