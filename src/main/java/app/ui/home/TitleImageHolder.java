package app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import m0.b0_2;

public final class TitleImageHolder extends b0_2 {
    public ImageView image;
    public TextView subtitle;
    public TextView title;

    public TitleImageHolder(View v) {
        super(v);
    }
}
