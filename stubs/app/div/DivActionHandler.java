// Stand-in for DivKit's Div2View (not served), only as the type InterstitialAdController's kind 3 (debris) is built from.
package app.div;

public class DivActionHandler {
}
