// Stand-in for the myTarget SDK (not served): the obfuscated internal v_2, only the members the debris calls.
package com.my.target;

import android.content.Context;

public class v_2 {
    public interface a_2 {
        void a(Context context);
    }
}
