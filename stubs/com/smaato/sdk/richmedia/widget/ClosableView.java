// Stand-in for Smaato SDK ClosableView (not served): only the members the app tree calls.
package com.smaato.sdk.richmedia.widget;

import android.view.View;

public class ClosableView {
    public static void a(ClosableView target, View view) {
    }
}
