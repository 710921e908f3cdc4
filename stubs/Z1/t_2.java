// Stand-in for an obfuscated DivKit helper (debris of BackgroundRunner kind 11) (not served): only the members the app tree calls.
package Z1;

import android.view.View;

public class t_2 {
    public static void U(Object visitor, View view) {
    }
}
