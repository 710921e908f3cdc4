// Stand-in for DivKit (not served): the container orientations.
package app.divmodel;

public enum Orientation {
    VERTICAL, HORIZONTAL, OVERLAP
}
