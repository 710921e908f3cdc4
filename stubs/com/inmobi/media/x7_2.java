// Stand-in for the InMobi SDK internal class x7_2 (not served): only the members the app tree calls.
package com.inmobi.media;

import android.view.View;

public class x7_2 {
    public static void a(x7_2 target, W6_2 item, View view) {
    }
}
