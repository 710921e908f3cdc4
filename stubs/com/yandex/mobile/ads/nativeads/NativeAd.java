// Stand-in for Yandex Mobile Ads (not served): a loaded native ad, whose assets are bound into the app's views.
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
    void setNativeAdEventListener(NativeAdEventListener listener);

    void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException;
}
