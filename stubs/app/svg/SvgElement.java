// Stand-in for AndroidSVG's package-private SVG node classes (not public in androidsvg 1.4): SVG.SvgElement.
package app.svg;

public abstract class SvgElement {
    public abstract String getElementName();
}
