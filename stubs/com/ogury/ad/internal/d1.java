// Stand-in for the Ogury SDK internal class d1 (not served): only the members the app tree calls.
package com.ogury.ad.internal;

import android.view.View;

public class d1 {
    public static void a(d1 target, View view) {
    }

    public static void a(d1 target) {
    }
}
