// Stand-in for hdodenhof's CircleImageView: clips to the circle in mBorderRect; has the fields app.chip.ChipOutlineProvider reads.
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;
import app.chip.ChipOutlineProvider;

public class CircleImageView extends ImageView {
    public boolean mDisableCircularTransformation;
    public final RectF mBorderRect = new RectF();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ChipOutlineProvider(3, this));
        setClipToOutline(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Math.min(w, h);
        // Ignores padding, unlike the library, which fits the circle inside the padded area.
        mBorderRect.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        invalidateOutline();
    }
}
