// Stand-in for DivKit (not served): an obfuscated error-badge controller.
package M8;

import android.view.ViewGroup;

public class g_2 {
    public ViewGroup b;
    public ViewGroup d;
    public b_2 f;
    public h_2 g;
}
