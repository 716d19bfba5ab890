/*
 * Adapts AndroidX's font callback to two abstract hooks. A retrieved typeface goes to onFontLoaded
 * with synchronous set to false, and a failure's reason code passes unchanged to onFontLoadFailed.
 */
package app.font;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public abstract class FontCallback extends ResourcesCompat.FontCallback {
    public FontCallback(int kind) {
    }

    public abstract void onFontLoadFailed(int reason);

    public abstract void onFontLoaded(Typeface typeface, boolean synchronous);

    @Override
    public void onFontRetrieved(Typeface typeface) {
        onFontLoaded(typeface, false);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        onFontLoadFailed(reason);
    }
}
