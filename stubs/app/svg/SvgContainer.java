// Stand-in for AndroidSVG's package-private SVG node classes (not public in androidsvg 1.4): SVG.SvgConditionalContainer.
package app.svg;

public abstract class SvgContainer extends SvgElement {
}
