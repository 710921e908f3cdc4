// Stand-in for androidx.core ViewCompat's private view-animator map (not public API, so not served): only the field the debris reads.
package viewcompat;

import java.util.WeakHashMap;

public class ViewCompatStore {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
