// Stand-in for the myTarget SDK (not served): the obfuscated internal m8, only the members the debris calls.
package com.my.target;

import android.view.View;

public class m8 {
    public void a(View view, int value) {
    }
}
