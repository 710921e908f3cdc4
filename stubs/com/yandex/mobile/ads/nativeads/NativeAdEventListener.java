// Stand-in for Yandex Mobile Ads (not served): native ad click/impression callbacks.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdEventListener {
    void onAdClicked();

    void onLeftApplication();

    void onReturnedToApplication();

    void onImpression(Object impressionData);
}
