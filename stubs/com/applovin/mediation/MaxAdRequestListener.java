// Stand-in for AppLovin MAX (not served): ad request callback.
package com.applovin.mediation;

public interface MaxAdRequestListener {
    void onAdRequestStarted(String adUnitId);
}
