// Stand-in for DivKit (not served): the visibility values.
package app.divmodel;

public enum VisibilityState {
    VISIBLE, INVISIBLE, GONE
}
