package app.chip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import app.text.TextMeasureDelegate;
import app.text.TextMeasureHelper;

// The chip's pill-shaped background; draws the text centred when shouldDrawText.
public class ChipDrawable extends Drawable implements TextMeasureDelegate {
    public boolean closeIconVisible;
    public boolean shouldDrawText = true;
    public CharSequence text;
    public final TextMeasureHelper textMeasureHelper = new TextMeasureHelper(this);
    public float textWidth;

    public void onSizeChange() {
        textWidth = textMeasureHelper.getTextWidth(text);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!shouldDrawText || text == null) return;
        Rect b = getBounds();
        TextPaint p = textMeasureHelper.paint;
        canvas.drawText(text, 0, text.length(), b.exactCenterX() - textWidth / 2,
                b.exactCenterY() - (p.ascent() + p.descent()) / 2, p);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), getBounds().height() / 2f);
    }

    @Override
    public void setAlpha(int alpha) { textMeasureHelper.paint.setAlpha(alpha); }

    @Override
    public void setColorFilter(ColorFilter filter) { textMeasureHelper.paint.setColorFilter(filter); }

    @Override
    public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
