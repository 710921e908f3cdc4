// Stand-in for Dots Indicator (com.tbuonomo:dotsindicator, not served): a row of dots, one per
// page of the attached ViewPager2, with the current page's dot filled.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Draws one white outlined dot per adapter item, fills the selected page's dot, and repaints only
 * when a page is selected. The library's indicator instead slides a worm between dots as the pager
 * scrolls.
 */
public class WormDotsIndicator extends View {
    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 pager;

    public WormDotsIndicator(Context context) {
        this(context, null);
    }

    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        filled.setColor(Color.WHITE);
        outline.setColor(Color.WHITE);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    /** Follows the pager's current page from now on. */
    public void attachTo(ViewPager2 viewPager) {
        pager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    /** As tall as a dot (12dp) and wide enough for the dots, so wrap_content leaves the pager its room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dot = 12f * getResources().getDisplayMetrics().density;
        int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
        setMeasuredDimension(resolveSize((int) (Math.max(1, 2 * count - 1) * dot), widthMeasureSpec),
                resolveSize((int) dot, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pager == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) {
            return;
        }
        float radius = Math.min(getHeight() / 2f, 6f * getResources().getDisplayMetrics().density);
        float gap = radius * 2f;
        float total = count * radius * 2f + (count - 1) * gap;
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius - outline.getStrokeWidth(), i == pager.getCurrentItem() ? filled : outline);
            x += radius * 2f + gap;
        }
    }
}
