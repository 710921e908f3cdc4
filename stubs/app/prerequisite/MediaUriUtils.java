// Stand-in for an obfuscated helper of an SDK (not served): dp to pixels.
package app.prerequisite;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class MediaUriUtils {
    public static float convertDpToPx(int dp, DisplayMetrics metrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static Object toImageScale(Object scale) {
        return scale;
    }
}
