// Stand-in for Smaato SDK SmaatoSdkViewDelegate (not served): only the members the app tree calls.
package com.smaato.sdk.core.mvvm.view;

import android.view.View;

public class SmaatoSdkViewDelegate {
    public static void b(SmaatoSdkViewDelegate target, View view) {
    }
}
