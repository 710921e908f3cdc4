// Stand-in for AppLovin MAX SDK MaxNativeAdView (its R8 click accessor) (not served): only the members the app tree calls.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
    }
}
