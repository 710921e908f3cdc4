// Stand-in for an obfuscated androidx.appcompat internal, used only by debris: AppCompatDelegateImpl.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

public class B_2 {
    public A_2[] N;
    public boolean H;
    public boolean S;
    public Window n;

    public void o(int featureId, A_2 panel, Menu menu) {
    }

    public void q(A_2 panel, boolean doCallback) {
    }
}
