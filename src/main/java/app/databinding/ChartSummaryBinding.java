/*
 * Stores the usage chart card's views as passed. ViewModelBlock kind 11 casts a row's binding to
 * this type, sets primaryTotal to today's total and secondaryTotal to the week's, and gives chart
 * one bar per daily sample.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Network usage card: the bar chart and the two totals under it.
 */
public final class ChartSummaryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BarChart chart;
    public final TextView primaryTotal;
    public final TextView secondaryTotal;

    public ChartSummaryBinding(ConstraintLayout root, BarChart chart, TextView primaryTotal, TextView secondaryTotal) {
        this.root = root;
        this.chart = chart;
        this.primaryTotal = primaryTotal;
        this.secondaryTotal = secondaryTotal;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
