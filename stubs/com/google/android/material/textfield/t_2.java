// Stand-in for an obfuscated internal class of Material textfield (password toggle end icon delegate) (not served): only the members the app tree calls.
package com.google.android.material.textfield;

import android.widget.EditText;

public class t_2 {
    public EditText f;

    public void q() {
    }
}
