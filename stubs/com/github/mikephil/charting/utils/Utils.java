// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack, not served): unit
// conversion by the screen density.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
