// Stand-in for Material SideSheetBehavior (Material 1.8+, served is 1.6.0; its R8 members) (not served): only the members the app tree calls.
package com.google.android.material.sidesheet;

public class SideSheetBehavior<V> {
    public DragHelper i;
    public int h;
    public java.lang.ref.Reference p;

    public void r(int state) {
    }

    public static class DragHelper {
        public boolean g() {
            return false;
        }
    }
}
