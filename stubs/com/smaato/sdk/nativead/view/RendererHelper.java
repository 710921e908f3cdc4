// Stand-in for Smaato SDK RendererHelper (not served): only the members the app tree calls.
package com.smaato.sdk.nativead.view;

import android.view.View;

public class RendererHelper {
    public static void b(View view, Runnable action) {
    }
}
