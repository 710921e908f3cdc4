// Stand-in for an obfuscated internal class of Material textfield (dropdown end icon delegate) (not served): only the members the app tree calls.
package com.google.android.material.textfield;

public class i_2 {
    public void u() {
    }
}
