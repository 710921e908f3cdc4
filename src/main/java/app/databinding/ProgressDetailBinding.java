/*
 * Bundles the plan card's views into final fields. The constructor stores the caller's views as
 * given, and getRoot returns the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Network plan card: share of the plan used, the "change" link, data left and days left.
 */
public final class ProgressDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    /**
     * Typed as AppCompatTextView even though it serves as the change link, so code that expects a
     * Button cannot take it.
     */
    public final AppCompatTextView changeButton;
    public final TextView usedView;
    public final TextView daysView;

    /**
     * usedView and daysView are both TextView, so swapping them in the call compiles but shows
     * each value in the other's place.
     */
    public ProgressDetailBinding(ConstraintLayout root, ProgressBar progressBar, AppCompatTextView changeButton, TextView usedView, TextView daysView) {
        this.root = root;
        this.progressBar = progressBar;
        this.changeButton = changeButton;
        this.usedView = usedView;
        this.daysView = daysView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
