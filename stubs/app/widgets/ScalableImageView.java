// Stand-in for DivKit (not served): an image view with a scale.
package app.widgets;

public interface ScalableImageView {
    void setImageScale(Object scale);
}
