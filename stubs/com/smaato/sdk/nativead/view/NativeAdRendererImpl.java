// Stand-in for Smaato SDK NativeAdRendererImpl (not served): only the members the app tree calls.
package com.smaato.sdk.nativead.view;

import android.view.View;

public class NativeAdRendererImpl {
    public static void b(NativeAdRendererImpl target, View view) {
    }
}
