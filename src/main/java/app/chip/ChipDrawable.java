/*
 * Paints a chip's label and pill outline from the drawable's bounds. onSizeChange stores the text
 * width from TextMeasureHelper, and draw reads that stored value instead of measuring. Alpha and
 * colour filter also go onto the helper's paint, which is the paint used to draw.
 */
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
public final class ChipDrawable extends Drawable implements TextMeasureDelegate {
    public boolean closeIconVisible;
    public boolean shouldDrawText = true;
    public CharSequence text;
    public final TextMeasureHelper textMeasureHelper = new TextMeasureHelper(this);
    public float textWidth;

    public final void onSizeChange() {
        // The helper keeps its old width unless its textWidthDirty flag is set, so new text needs
        // that flag set before this call.
        textWidth = textMeasureHelper.getTextWidth(text);
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        if (!shouldDrawText || text == null) {
            return;
        }
        Rect bounds = getBounds();
        TextPaint paint = textMeasureHelper.paint;
        // The y offset centres the glyphs: with ascent -30, descent 8 and bounds 0 to 100 high,
        // the baseline lands at 50 + 11 = 61.
        canvas.drawText(text, 0, text.length(), bounds.exactCenterX() - textWidth / 2,
                bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    public final void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), getBounds().height() / 2f);
    }

    @Override
    public final void setAlpha(int alpha) {
        textMeasureHelper.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
        textMeasureHelper.paint.setColorFilter(filter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
