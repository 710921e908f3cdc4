// Stand-in for AppMetrica (not served): the ad type of an ad-revenue report.
package io.appmetrica.analytics;

public enum AdType {
    NATIVE, BANNER, REWARDED, INTERSTITIAL, MREC, APP_OPEN, OTHER
}
