// Stand-in for DivKit (not served): an obfuscated focus helper.
package b5;

import android.view.View;

public final class b_2 {
    public static void P(View view) {
    }
}
