// Stand-in for Smaato SDK ImageAdContentView (its R8 click accessor b) (not served): only the members the app tree calls.
package com.smaato.sdk.core.mvvm.model.imagead;

import android.view.View;

public class ImageAdContentView {
    public static void b(ImageAdContentView target, View.OnClickListener listener, View view) {
    }
}
