// Stand-in for AppCompat's CascadingMenuPopup sub-menu hover runnable (obfuscated) (not served): used only by DelegatingCallback's debris.
package androidx.room;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public class B_2 implements Runnable {
    public B_2(Object owner, Object nextInfo, MenuItem item, MenuBuilder menu, int kind) {
    }

    @Override
    public void run() {
    }
}
