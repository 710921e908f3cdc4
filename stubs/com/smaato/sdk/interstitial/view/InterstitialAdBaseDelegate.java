// Stand-in for the Smaato SDK (not served): the interstitial activity delegate, only the members the debris calls.
package com.smaato.sdk.interstitial.view;

import com.smaato.sdk.core.util.fi.Consumer;

public class InterstitialAdBaseDelegate {
    public void onActivityResume() {
    }
    public void onCloseClicked() {
    }
    public void onActivityFinishing() {
    }
    public void onActivityPause() {
    }
    public static void e(Consumer consumer) {
    }
    public static void f(Consumer consumer) {
    }
    public static void h(Consumer consumer) {
    }
    public static void i(Consumer consumer) {
    }
    public static void j(Consumer consumer) {
    }
    public static void k(Consumer consumer) {
    }
}
