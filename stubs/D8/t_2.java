// Stand-in for an obfuscated DivKit view group (debris of BackgroundRunner kind 11) (not served): only the members the app tree calls.
package D8;

import android.content.Context;
import android.view.ViewGroup;

public abstract class t_2 extends ViewGroup {
    public t_2(Context context) {
        super(context);
    }

    public Object getReleaseViewVisitor$div_release() {
        return null;
    }
}
