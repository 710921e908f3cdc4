// Stand-in for DivKit (not served): a wrapping layout.
package app.widgets;

public interface WrapLayout {
    void setWrapDirection(int direction);
}
