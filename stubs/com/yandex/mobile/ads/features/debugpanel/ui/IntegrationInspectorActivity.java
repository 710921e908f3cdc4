// Stand-in for Yandex Mobile Ads IntegrationInspectorActivity (not served): only the members the app tree calls.
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.view.View;

public class IntegrationInspectorActivity {
    public static void d(IntegrationInspectorActivity target, View view) {
    }
}
