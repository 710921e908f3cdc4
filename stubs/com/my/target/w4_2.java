// Stand-in for the myTarget SDK (not served): the obfuscated internal w4_2, only the members the debris calls.
package com.my.target;

import android.content.Context;

public class w4_2 {
    public void a(Context context) {
    }
}
