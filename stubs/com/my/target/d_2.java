// Stand-in for the myTarget SDK internal class d_2 (not served): only the members the app tree calls.
package com.my.target;

import android.view.View;

public class d_2 {
    public void a(View view) {
    }

    public interface a_2 {
    }
}
