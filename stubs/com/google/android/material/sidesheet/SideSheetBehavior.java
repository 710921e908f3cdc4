// Stand-in for Material SideSheetBehavior (Material 1.8+; this build takes Material 1.6.0, as newer layouts use macros that aapt v1 cannot read; its R8 members): only the members the app tree calls.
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
