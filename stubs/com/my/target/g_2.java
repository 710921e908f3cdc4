// Stand-in for the myTarget SDK internal class g_2 (not served): only the members the app tree calls.
package com.my.target;

import android.view.View;
import com.my.target.common.menu.MenuAction;

public class g_2 {
    public void a(MenuAction action, View view) {
    }
}
