/*
 * Supplies view outlines for four kinds of target, chosen by the kind passed at construction. The
 * target is cast to the type that kind expects, so a mismatched pair throws ClassCastException on
 * the first getOutline. Kind 0 uses the chip's drawable, kind 1 a rounded rectangle from a
 * delegate's mask bounds, kind 2 a delegate's path, and any other value a circular image view.
 */
package app.chip;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.shape.PathShapeDelegate;
import app.shape.RoundRectShapeDelegate;
import app.shape.ShapeDelegate;

import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object target;

    public ChipOutlineProvider(int type, Object obj) {
        this.kind = type;
        this.target = obj;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0: {
                ChipDrawable chipDrawable = ((Chip) this.target).chipDrawable;
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                } else {
                    // Without a drawable, the outline is made fully transparent.
                    outline.setAlpha(0.0f);
                }
                return;
            }
            case 1: {
                RoundRectShapeDelegate delegate = (RoundRectShapeDelegate) this.target;
                // No outline is set until a shape model exists and the mask bounds are non-empty.
                // The bounds are then cast to ints, so a left edge of 10.7 becomes 10.
                if (delegate.shapeModel != null && !delegate.maskBounds.isEmpty()) {
                    RectF rectF = delegate.maskBounds;
                    int left = (int) rectF.left;
                    int top = (int) rectF.top;
                    int right = (int) rectF.right;
                    int bottom = (int) rectF.bottom;
                    float radius = delegate.cornerRadius;
                    outline.setRoundRect(left, top, right, bottom, radius);
                }
                return;
            }
            case 2: {
                ShapeDelegate delegate = (PathShapeDelegate) this.target;
                // An empty path is skipped, and the outline stays as it was passed in.
                if (!delegate.shapePath.isEmpty()) {
                    outline.setPath(delegate.shapePath);
                }
                return;
            }
            default: {
                CircleImageView imageView = (CircleImageView) this.target;
                // When circular transformation is off, the view's background outline is used as it
                // is.
                if (imageView.mDisableCircularTransformation) {
                    ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                } else {
                    Rect rect = new Rect();
                    RectF borderRect = imageView.mBorderRect;
                    // roundOut grows the float border rect out to whole pixels. The radius is half
                    // its width, so a rect 100 pixels wide gets radius 50, which gives a circle
                    // when width equals height.
                    borderRect.roundOut(rect);
                    float radius = rect.width() / 2.0f;
                    outline.setRoundRect(rect, radius);
                }
                return;
            }
        }
    }
}
