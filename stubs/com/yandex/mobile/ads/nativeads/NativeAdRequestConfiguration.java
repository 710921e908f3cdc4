// Stand-in for Yandex Mobile Ads (not served): what a native ad load asks for.
package com.yandex.mobile.ads.nativeads;

/**
 * Keeps only the ad unit id and image auto-loading; the SDK's builder also takes targeting such as
 * age and parameters.
 */
public final class NativeAdRequestConfiguration {
    private final String adUnitId;
    private final boolean shouldLoadImagesAutomatically;

    private NativeAdRequestConfiguration(Builder builder) {
        adUnitId = builder.adUnitId;
        shouldLoadImagesAutomatically = builder.shouldLoadImagesAutomatically;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean getShouldLoadImagesAutomatically() {
        return shouldLoadImagesAutomatically;
    }

    public static final class Builder {
        private final String adUnitId;
        private boolean shouldLoadImagesAutomatically = true;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setShouldLoadImagesAutomatically(boolean value) {
            shouldLoadImagesAutomatically = value;
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(this);
        }
    }
}
