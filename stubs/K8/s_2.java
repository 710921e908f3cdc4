// Stand-in for DivKit (not served): an obfuscated input view.
package K8;

import android.content.Context;
import android.view.View;

public class s_2 extends View {
    public s_2(Context context) {
        super(context);
    }

    public void setEnabled$div_release(boolean enabled) {
    }
}
