// Stand-in for the InMobi SDK (not served): the obfuscated internal w9_2, only the static the debris calls.
package com.inmobi.media;

import android.content.Context;

public class w9_2 {
    public static void a(Context context, boolean flag) {
    }
}
