// Stand-in for the Smaato SDK (not served): the in-app browser activity, only the obfuscated statics the debris calls.
package com.smaato.sdk.core.browser;

import android.widget.ProgressBar;

public class SmaatoSdkBrowserActivity {
    public static void b(ProgressBar bar) {
    }
    public static void i(ProgressBar bar) {
    }
}
