package app.shape;

public class PathShapeDelegate extends ShapeDelegate {
    public PathShapeDelegate() { super(2); }
}
