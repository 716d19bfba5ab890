/*
 * Measures text with its own anti-aliased TextPaint and stores the width. The delegate is held
 * weakly, so the helper does not keep it alive.
 */
package app.text;

import android.graphics.Paint;
import android.text.TextPaint;

import app.chip.FontLoadCallback;

import java.lang.ref.WeakReference;

// Measures a delegate's text; the width is cached until textWidthDirty.
public final class TextMeasureHelper {
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public boolean textWidthDirty = true;
    public final WeakReference delegateRef;
    public final FontLoadCallback fontCallback = new FontLoadCallback(1, this);
    public float textWidth;

    public TextMeasureHelper(TextMeasureDelegate delegate) {
        this.delegateRef = new WeakReference(delegate);
    }

    public final float getTextWidth(CharSequence text) {
        if (textWidthDirty) {
            // Null text measures 0. Later calls with other text return this width until
            // textWidthDirty is set again.
            textWidth = text == null ? 0 : paint.measureText(text, 0, text.length());
            textWidthDirty = false;
        }
        return textWidth;
    }
}
