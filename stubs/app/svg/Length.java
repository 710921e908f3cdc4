// Stand-in for AndroidSVG's package-private SVG node classes (not public in androidsvg 1.4): SVG.Length with its unit unboxed to an int code.
package app.svg;

public class Length {
    public final float value;
    public final int unit;

    public Length(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }
}
