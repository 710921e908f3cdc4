// Stand-in for the myTarget SDK (not served): its full-screen activity, a plain Activity here.
package com.my.target.common;

import android.app.Activity;

public class MyTargetActivity extends Activity {
}
