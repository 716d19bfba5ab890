package app.shape;

public class RoundRectShapeDelegate extends ShapeDelegate {
    public float cornerRadius;

    public RoundRectShapeDelegate() { super(1); }

    @Override
    float radius() { return cornerRadius; }
}
