// Stand-in for Smaato SDK WatermarkImageButton (not served): only the members the app tree calls.
package com.smaato.sdk.core.ui;

import android.view.View;

public class WatermarkImageButton {
    public static void a(WatermarkImageButton target, View view) {
    }
}
