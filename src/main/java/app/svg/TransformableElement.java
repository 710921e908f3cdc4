/*
 * Lets element types receive a transform Matrix.
 */
package app.svg;

import android.graphics.Matrix;

public interface TransformableElement {
    void setTransform(Matrix matrix);
}
