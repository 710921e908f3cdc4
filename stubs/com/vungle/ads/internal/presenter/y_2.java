// Stand-in for an obfuscated internal of the Vungle/Liftoff ads SDK (not served; debris folded into
// DismissDialogListener's else branch, which the app never reaches): only the member called.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class y_2 {
    public static void a(y_2 target, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
