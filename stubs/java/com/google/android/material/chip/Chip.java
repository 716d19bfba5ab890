// Stand-in for Material Components' Chip: the members app.chip's helpers use, which the real one keeps private.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.view.ViewCompat;
import app.chip.ChipAccessibilityHelper;
import app.chip.ChipCheckedListener;
import app.chip.ChipDrawable;
import app.chip.ChipOutlineProvider;

public class Chip extends AppCompatCheckBox {
    public static final Rect EMPTY_BOUNDS = new Rect();
    public ChipDrawable chipDrawable;
    public View.OnClickListener onCloseIconClickListener;
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;
    public CharSequence closeIconContentDescription;

    public Chip(Context context) { this(context, null); }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipDrawable = new ChipDrawable();
        chipDrawable.shouldDrawText = false; // the TextView draws the text, as in Material
        chipDrawable.text = getText();
        setBackground(chipDrawable);
        setOnCheckedChangeListener(new ChipCheckedListener(this));
        setOutlineProvider(new ChipOutlineProvider(0, this));
        ViewCompat.setAccessibilityDelegate(this, new ChipAccessibilityHelper(this, this));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (chipDrawable == null) return; // called by TextView's constructor
        chipDrawable.text = text;
        chipDrawable.textMeasureHelper.textWidthDirty = true;
        chipDrawable.onSizeChange();
    }

    public boolean hasCloseIcon() { return chipDrawable != null && chipDrawable.closeIconVisible; }

    public CharSequence getCloseIconContentDescription() { return closeIconContentDescription; }

    // A square at the chip's end, as tall as the chip.
    public static Rect closeIconTouchBounds(Chip chip) {
        if (!chip.hasCloseIcon()) return EMPTY_BOUNDS;
        int w = chip.getWidth(), h = chip.getHeight();
        // A 100 by 40 chip gives (60, 0, 100, 40) here, while Material's chip sizes this area from
        // its drawable's close-icon size and paddings.
        return new Rect(w - h, 0, w, h);
    }
}
