// Stand-in for AppLovin MAX (not served): an interstitial ad unit. A load is requested and ends
// with "no fill" on the main thread.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAdRequestListener requestListener;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setRequestListener(MaxAdRequestListener listener) {
        this.requestListener = listener;
    }

    public void loadAd() {
        if (destroyed) {
            return;
        }
        if (requestListener != null) {
            requestListener.onAdRequestStarted(adUnitId);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoadFailed(adUnitId, new NoFillError());
            }
        });
    }

    /** Never ready: no load ever fills. */
    public boolean isReady() {
        return false;
    }

    /** Nothing to show, since no ad is ever loaded. */
    public void showAd(android.app.Activity activity) {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        revenueListener = null;
        requestListener = null;
    }
}
