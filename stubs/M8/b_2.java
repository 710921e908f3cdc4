// Stand-in for DivKit (not served): an obfuscated error-details view.
package M8;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class b_2 extends FrameLayout {
    public TextView d;

    public b_2(Context context, f_2 onCollapse, f_2 onCopy) {
        super(context);
        d = new TextView(context);
    }
}
