// Stand-in for RoundedProgressBar (com.github.MackHartley:RoundedProgressBar, JitPack, not served):
// a horizontal bar with rounded ends that fills to a percentage and prints that percentage.
package com.mackhartley.roundedprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundedProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private double progressPercentage = 0.0;

    public RoundedProgressBar(Context context) {
        this(context, null);
    }

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the View superclass reads attrs here, so the library's own layout attributes, such as
     * its colours, have no effect.
     */
    public RoundedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14f * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgressDrawableColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setBackgroundDrawableColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    /**
     * Both text-colour setters write the same paint, so whichever is called last colours all of
     * the text, while the library colours the text over the filled part and over the empty part
     * separately.
     */
    public void setBackgroundTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setProgressTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** Sets the filled share (0..100, clamped). The animation flag is accepted; the bar is redrawn at once. */
    public void setProgressPercentage(double progress, boolean shouldAnimate) {
        progressPercentage = Math.max(0.0, Math.min(100.0, progress));
        invalidate();
    }

    public double getProgressPercentage() {
        return progressPercentage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        rect.set(0f, 0f, width, height);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        float filled = (float) (width * progressPercentage / 100.0);
        if (filled > 0f) {
            rect.set(0f, 0f, Math.max(filled, height), height);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
        String text = Math.round(progressPercentage) + "%";
        float baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, width / 2f, baseline, textPaint);
    }
}
