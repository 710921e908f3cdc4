// Stand-in for HyBid (PubNative) SDK NativeAd (not served): only the members the app tree calls.
package net.pubnative.lite.sdk.models;

import android.view.View;

public class NativeAd {
    public void onNativeClick(View view) {
    }
}
