// Stand-in for SimpleRatingBar (com.github.ome450901:SimpleRatingBar, not served): a row of five
// stars; keeps the rating (0..5, whole stars) and shows it as filled stars.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a fixed row of five text stars, whereas the library takes its star count and star
 * drawables from attributes.
 */
public class BaseRatingBar extends LinearLayout {
    private static final int NUM_STARS = 5;
    private float rating;
    private final TextView stars;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        stars = new TextView(context);
        addView(stars);
        render();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.round(Math.max(0f, Math.min(NUM_STARS, rating)));
        render();
    }

    private void render() {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= NUM_STARS; i++) {
            text.append(i <= rating ? '\u2605' : '\u2606');
        }
        stars.setText(text);
    }
}
