// Stand-in for the InMobi SDK internal class Y7_2 (not served): only the members the app tree calls.
package com.inmobi.media;

import android.view.View;

public class Y7_2 {
    public static void a(Y7_2 target, View view) {
    }
}
