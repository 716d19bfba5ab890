package app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import m0.b0_2;

public final class IconLabelHolder extends b0_2 {
    public ImageView icon;
    public TextView label;

    public IconLabelHolder(View v) {
        super(v);
    }
}
