// Stand-in for AppLovin MAX SDK MaxNativeAd (not served): only the members the app tree calls.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
