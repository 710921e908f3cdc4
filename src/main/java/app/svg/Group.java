/*
 * SVG container element that can carry a transform matrix, set through TransformableElement.
 */
package app.svg;

import android.graphics.Matrix;

public class Group extends SvgContainer implements TransformableElement {
    public Matrix transform;

    @Override
    public String getElementName() {
        return "group";
    }

    @Override
    public final void setTransform(Matrix matrix) {
        this.transform = matrix;
    }
}
