// Stand-in for an obfuscated internal class of Material textfield (clear-text end icon delegate) (not served): only the members the app tree calls.
package com.google.android.material.textfield;

import android.widget.EditText;

public class c_2 {
    public EditText i;

    public void q() {
    }
}
