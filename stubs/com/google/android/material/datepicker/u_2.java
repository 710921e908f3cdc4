// Stand-in for an obfuscated internal class of Material datepicker (MaterialDatePicker internals) (not served): only the members the app tree calls.
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Checkable;

public class u_2<S> {
    public View C;
    public Checkable A;
    public int p;

    public Selector c() {
        return null;
    }

    public void g(Checkable button) {
    }

    public void f() {
    }

    public interface Selector {
        boolean w();
    }
}
