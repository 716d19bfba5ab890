/*
 * A ShapeDelegate of kind 2 that keeps the base radius of zero, so its mask path is a plain
 * rectangle.
 */
package app.shape;

public final class PathShapeDelegate extends ShapeDelegate {
    public PathShapeDelegate() {
        super(2);
    }
}
