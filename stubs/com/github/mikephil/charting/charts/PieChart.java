// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack, not served): the chart
// view type held by the app's bindings. Draws the slices of the data it is given, clockwise from
// the top, each with its entry label (and its value when the data set draws values); without data
// or with an all-zero pie it writes "No chart data available." as the library does.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float total = 0f;
        if (data != null) {
            for (PieDataSet set : data.getDataSets()) {
                for (PieEntry entry : set.getEntries()) {
                    total += Math.max(0f, entry.getValue());
                }
            }
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (total <= 0f) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(Utils.convertDpToPixel(12f));
            canvas.drawText("No chart data available.", cx, cy, textPaint);
            return;
        }
        float radius = Math.min(width, height) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        for (PieDataSet set : data.getDataSets()) {
            // The slice space is an arc length at the rim; half of it is taken off each side.
            float gapDegrees = (float) Math.toDegrees(set.getSliceSpace() / radius);
            float angle = 270f;
            int index = 0;
            for (PieEntry entry : set.getEntries()) {
                float sweep = Math.max(0f, entry.getValue()) / total * 360f;
                float drawn = sweep - (sweep < 360f ? gapDegrees : 0f);
                if (drawn > 0f) {
                    slicePaint.setColor(set.getColor(index));
                    canvas.drawArc(oval, angle + (sweep - drawn) / 2f, drawn, true, slicePaint);
                    double middle = Math.toRadians(angle + sweep / 2f);
                    float tx = cx + (float) Math.cos(middle) * radius * 0.6f;
                    float ty = cy + (float) Math.sin(middle) * radius * 0.6f;
                    textPaint.setColor(Color.WHITE);
                    textPaint.setTextSize(Utils.convertDpToPixel(10f));
                    if (entry.getLabel() != null) {
                        canvas.drawText(entry.getLabel(), tx, ty, textPaint);
                    }
                    if (set.isDrawValuesEnabled()) {
                        textPaint.setColor(set.getValueTextColor(index));
                        textPaint.setTextSize(set.getValueTextSize());
                        canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getValue()),
                                tx, ty + textPaint.getTextSize(), textPaint);
                    }
                }
                angle += sweep;
                index++;
            }
        }
    }
}
