/*
 * On each mask change, copies the bounds and rebuilds shapePath with the subclass's radius(). It
 * then gives the view a new ChipOutlineProvider of kind and this delegate, and has the view redo
 * its outline.
 */
package app.shape;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import app.chip.ChipOutlineProvider;

// Keeps a view's mask shape and gives the view the matching outline.
public abstract class ShapeDelegate {
    public Object shapeModel;
    public final RectF maskBounds = new RectF();
    public final Path shapePath = new Path();
    public final int kind;

    public ShapeDelegate(int kind) {
        this.kind = kind;
    }

    public float radius() {
        return 0;
    }

    public void onMaskChanged(View view, RectF bounds) {
        maskBounds.set(bounds);
        // Reset first, or each change would add another rectangle to the old path.
        shapePath.reset();
        shapePath.addRoundRect(bounds, radius(), radius(), Path.Direction.CW);
        view.setOutlineProvider(new ChipOutlineProvider(kind, this));
        view.invalidateOutline();
    }
}
