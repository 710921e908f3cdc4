// Stand-in for DivKit (not served): an obfuscated view with a path.
package K8;

import android.content.Context;
import android.view.View;
import w8.b_2;

public class E_2 extends View {
    public b_2 path;

    public E_2(Context context) {
        super(context);
    }
}
