// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack, not served): the chart
// view type held by the app's bindings. Draws the bars of the data it is given, scaled so the
// highest bar fills the view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Extends a plain View and draws only the bars, with no axes, legend or description, unlike the
 * library's BarChart, which draws these by default.
 */
public class BarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With null data this stub draws nothing, while the library writes "No chart data
        // available."
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        float left = getPaddingLeft();
        float bottom = getHeight() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float slots = maxX - minX + 1f;
        float unit = width / slots;
        for (BarDataSet set : data.getDataSets()) {
            int index = 0;
            for (BarEntry entry : set.getEntries()) {
                paint.setColor(set.getColor(index++));
                float center = left + (entry.getX() - minX + 0.5f) * unit;
                float half = data.getBarWidth() * unit / 2f;
                float top = maxY > 0f ? bottom - entry.getY() / maxY * height : bottom;
                canvas.drawRect(center - half, top, center + half, bottom, paint);
            }
        }
    }
}
