// Stand-in for the myTarget SDK internal class ta_2 (not served): only the members the app tree calls.
package com.my.target;

import android.view.View;

public class ta_2 {
    public void a(w7_2 item, View view) {
    }
}
