// Stand-in for DivKit (not served): a view that clips its children.
package app.widgets;

public interface ClippingView {
    void setNeedClipping(boolean needClipping);
}
