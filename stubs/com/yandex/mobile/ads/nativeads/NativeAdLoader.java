// Stand-in for Yandex Mobile Ads (not served): loads native ads. Every load ends with "no fill"
// on the main thread.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestError;

public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAdLoadListener current = listener;
            if (current != null) {
                current.onAdFailedToLoad(new AdRequestError(AdRequestError.Code.NO_FILL, "Ad request completed successfully, but there are no ads available."));
            }
        });
    }
}
