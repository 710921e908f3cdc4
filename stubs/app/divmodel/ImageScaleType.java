// Stand-in for DivKit (not served): the image scale values.
package app.divmodel;

public enum ImageScaleType {
    FILL, NO_SCALE, FIT
}
