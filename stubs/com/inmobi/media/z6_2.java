// Stand-in for the InMobi SDK internal class z6_2 (not served): only the members the app tree calls.
package com.inmobi.media;

import android.view.View;

public class z6_2 {
    public static void a(z6_2 target, View view) {
    }
}
