/*
 * Binds a ConstraintLayout root with three child views typed only as View, so callers cast them to
 * whatever concrete widget the layout holds. A variant number picks a branch in getRoot.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintMultiViewBinding implements ViewBinding {
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final ConstraintLayout root;
    /**
     * Values 0 to 6 each have their own case and anything else takes the default; all eight
     * branches return root cast to ConstraintLayout, so the result is the same for every value.
     */
    public final int variant;

    public ConstraintMultiViewBinding(ConstraintLayout root, View firstView, View secondView, View thirdView, int variant) {
        this.variant = variant;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (ConstraintLayout) root;
            case 5:
                return (ConstraintLayout) root;
            case 6:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
