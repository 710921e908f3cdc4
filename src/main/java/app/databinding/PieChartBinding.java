/*
 * Wraps a pie chart card's views: the caller passes the already-found root, chart and title, and
 * getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Profile card: a pie chart and its title.
 */
public final class PieChartBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * An MPAndroidChart PieChart; nothing here gives it data or styling.
     */
    public final PieChart chart;
    public final TextView title;

    public PieChartBinding(ConstraintLayout root, PieChart chart, TextView title) {
        this.root = root;
        this.chart = chart;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
