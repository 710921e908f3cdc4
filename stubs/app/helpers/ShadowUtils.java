// Stand-in for DivKit (not served): shadow helpers.
package app.helpers;

import app.divdata.ShadowSpec;

public final class ShadowUtils {
    public static boolean isDisabled(ShadowSpec shadow) {
        return true;
    }
}
