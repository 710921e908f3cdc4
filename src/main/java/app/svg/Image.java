package app.svg;

import android.graphics.Matrix;

/**
 * SVG image element holding an href, position and size as Length values, and an optional transform
 * matrix.
 */
public final class Image extends SvgElement implements TransformableElement {
    public Length height;
    public String href;
    public Matrix transform;
    public Length width;
    public Length x;
    public Length y;

    @Override
    public final String getElementName() {
        return "image";
    }

    @Override
    public final void setTransform(Matrix matrix) {
        this.transform = matrix;
    }
}
