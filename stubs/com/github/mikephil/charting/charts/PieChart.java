// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack, not served): the chart
// view type held by the app's bindings. Chart data members are added by the code that sets them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
