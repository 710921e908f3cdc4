// Stand-in for the Yandex Mobile Ads SDK (not served): the obfuscated internal a92, only the static the debris calls.
package com.yandex.mobile.ads.impl;

import android.view.ViewGroup;

public class a92 {
    public static void c(ViewGroup group, boolean flag) {
    }
}
