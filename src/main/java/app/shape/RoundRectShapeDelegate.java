/*
 * A ShapeDelegate of kind 1; cornerRadius is read at each onMaskChanged, not when it is set.
 */
package app.shape;

public final class RoundRectShapeDelegate extends ShapeDelegate {
    public float cornerRadius;

    public RoundRectShapeDelegate() {
        super(1);
    }

    @Override
    public final float radius() {
        return cornerRadius;
    }
}
