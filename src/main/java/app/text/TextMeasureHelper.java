package app.text;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import androidx.core.content.res.ResourcesCompat;
import app.chip.FontLoadCallback;
import java.lang.ref.WeakReference;

// Measures a delegate's text; the width is cached until textWidthDirty.
public final class TextMeasureHelper {
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public boolean textWidthDirty = true;
    public final WeakReference delegateRef;
    public final FontLoadCallback fontCallback = new FontLoadCallback(1, this);
    private float textWidth;

    public TextMeasureHelper(TextMeasureDelegate delegate) { delegateRef = new WeakReference(delegate); }

    public float getTextWidth(CharSequence text) {
        if (textWidthDirty) {
            textWidth = text == null ? 0 : paint.measureText(text, 0, text.length());
            textWidthDirty = false;
        }
        return textWidth;
    }

    // The font goes into the paint before fontCallback re-measures.
    public void loadFont(Context context, int fontResId) {
        ResourcesCompat.getFont(context, fontResId, new ResourcesCompat.FontCallback() {
            public void onFontRetrieved(Typeface typeface) {
                paint.setTypeface(typeface);
                fontCallback.onFontRetrieved(typeface);
            }
            public void onFontRetrievalFailed(int reason) { fontCallback.onFontRetrievalFailed(reason); }
        }, null);
    }
}
