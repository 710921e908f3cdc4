// Stand-in for DivKit (not served): a layout with an orientation.
package app.widgets;

public interface OrientableLayout {
    void setOrientation(int orientation);
}
