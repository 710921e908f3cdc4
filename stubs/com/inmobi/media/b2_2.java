// Stand-in for the InMobi SDK internal class b2_2 (not served): only the members the app tree calls.
package com.inmobi.media;

import android.view.View;

public class b2_2 {
    public static void a(b2_2 target, View view) {
    }
}
