// Stand-in for androidx.core internals: ViewCompat.offsetLeftAndRight, used only by debris.
package app.compat;

import android.view.View;

public final class ViewHelper {
    public static void offsetHorizontally(int offset, View view) {
        view.offsetLeftAndRight(offset);
    }
}
