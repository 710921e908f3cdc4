// Stand-in for Yandex Mobile Ads (not served): a loaded native ad. The stand-in never loads one.
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
    void setNativeAdEventListener(NativeAdEventListener listener);
}
