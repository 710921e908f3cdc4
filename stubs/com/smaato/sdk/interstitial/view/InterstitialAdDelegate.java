// Stand-in for the Smaato SDK (not served): only the obfuscated static the debris calls.
package com.smaato.sdk.interstitial.view;

public class InterstitialAdDelegate {
    public static void l(InterstitialAdDelegate delegate, android.app.Activity activity, int state) {
    }
}
