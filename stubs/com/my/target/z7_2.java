// Stand-in for the myTarget SDK internal class z7_2 (not served): only the members the app tree calls.
package com.my.target;

import android.view.View;

public class z7_2 {
    public void a(w7_2 item, View view) {
    }
}
