/*
 * Reacts to font loading for two kinds of target. Kind 0 is a chip, and any other kind is a
 * text-measuring helper whose delegate is a chip drawable. For the helper, a failure or an
 * asynchronous success marks the cached text width dirty, then makes the drawable recompute its
 * size and redraw. For the chip, only success has an effect.
 */
package app.chip;

import android.graphics.Typeface;

import app.font.FontCallback;
import app.text.TextMeasureDelegate;
import app.text.TextMeasureHelper;

import com.google.android.material.chip.Chip;

public final class FontLoadCallback extends FontCallback {
    public final int kind;
    public final Object target;

    public FontLoadCallback(int type, Object handle) {
        super(0);
        this.kind = type;
        this.target = handle;
    }

    @Override
    public final void onFontLoadFailed(int reason) {
        switch (this.kind) {
            // A chip ignores load failures.
            case 0:
                break;
            default: {
                TextMeasureHelper helper = (TextMeasureHelper) this.target;
                helper.textWidthDirty = true;
                // The delegate lookup may return null. A non-null delegate is cast to
                // ChipDrawable, so a delegate of another type would throw.
                TextMeasureDelegate delegate = (TextMeasureDelegate) helper.delegateRef.get();
                if (delegate != null) {
                    ChipDrawable chipDrawable = (ChipDrawable) delegate;
                    chipDrawable.onSizeChange();
                    chipDrawable.invalidateSelf();
                }
                break;
            }
        }
    }

    @Override
    public final void onFontLoaded(Typeface typeface, boolean synchronous) {
        switch (this.kind) {
            case 0: {
                Chip chip = (Chip) this.target;
                ChipDrawable chipDrawable = chip.chipDrawable;
                // The text is set again, taken from the drawable when it draws text itself and
                // from the chip otherwise. Layout and drawing are then requested so the chip shows
                // the loaded font.
                chip.setText(chipDrawable.shouldDrawText ? chipDrawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            }
            default:
                // A synchronous load is skipped here.
                if (!synchronous) {
                    TextMeasureHelper helper = (TextMeasureHelper) this.target;
                    helper.textWidthDirty = true;
                    TextMeasureDelegate delegate = (TextMeasureDelegate) helper.delegateRef.get();
                    if (delegate != null) {
                        ChipDrawable chipDrawable = (ChipDrawable) delegate;
                        chipDrawable.onSizeChange();
                        chipDrawable.invalidateSelf();
                    }
                }
                return;
        }
    }
}
