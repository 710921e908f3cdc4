// Stand-in for Yandex Mobile Ads (not served): loads native ads. Each load hands back, on the main
// thread, a plain native ad built from the request: its one asset, the title, is the request's ad unit id.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        final String title = configuration.getAdUnitId();
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAdLoadListener current = listener;
            if (current != null) {
                current.onAdLoaded(new RequestAd(title));
            }
        });
    }

    /** The ad handed back: binding needs the ad view and a title view, and shows the title. */
    private static final class RequestAd implements NativeAd {
        private final String title;

        RequestAd(String title) {
            this.title = title;
        }

        @Override
        public void setNativeAdEventListener(NativeAdEventListener listener) {
        }

        @Override
        public void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException {
            if (binder.nativeAdView == null || binder.titleView == null) {
                throw new NativeAdException("Missing the ad view or the title view");
            }
            binder.titleView.setText(title);
        }
    }
}
