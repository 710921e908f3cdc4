// Stand-in for core's ViewCompat view map (not served under this name).
package compat;

import java.util.WeakHashMap;

public final class ViewCompatStore {
    public static WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();
}
