// Stand-in for the myTarget SDK (not served): the obfuscated internal hb_2, only the members the debris calls.
package com.my.target;

import android.view.View;

public class hb_2 {
    public interface a_2 {
        void a(View view, int value);
    }
}
