// Stand-in for an unidentified SDK's text view (not served), only as the type InterstitialAdController's kind 6 (debris) is built from.
package app.text;

public class TextLabel {
}
