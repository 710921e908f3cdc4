// Stand-in for core's AutoScrollHelper under an R8 name (not in the real artifact, whose fields are private).
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

public class h_2 {
    public boolean q;
    public boolean o;
    public boolean p;
    public Scroller b = new Scroller();
    public View d;
    public ListView s;

    public boolean e() {
        return false;
    }

    // AutoScrollHelper.ClampedScroller.
    public static class Scroller {
        public long e;
        public long f;
        public long g;
        public float h;
        public int i;
        public float d;

        public float a(long currentTime) {
            return 0f;
        }
    }
}
