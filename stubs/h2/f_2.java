// Stand-in for an obfuscated helper (dp to px), used only by debris.
package h2;

import android.util.DisplayMetrics;

public final class f_2 {
    public static int J(int dp, DisplayMetrics metrics) {
        return (int) (dp * metrics.density);
    }
}
