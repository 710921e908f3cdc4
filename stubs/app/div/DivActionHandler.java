// Stand-in for debris of a merged-lambda class (InterstitialAdController kinds 0-6: internals of Glide and DivKit folded in by the decompiler; the app never reaches them): only the members the code calls.
package app.div;

public class DivActionHandler {
}
