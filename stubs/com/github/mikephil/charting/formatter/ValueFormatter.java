// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack, not served): turns a
// chart value into the text written for it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
