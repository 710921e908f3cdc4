// Stand-in for HyBid (PubNative) SDK CloseableContainer (not served): only the members the app tree calls.
package net.pubnative.lite.sdk.views;

import android.view.View;

public class CloseableContainer {
    public static void a(CloseableContainer target, View view) {
    }
}
