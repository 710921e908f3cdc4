/*
 * Wraps a ConstraintLayout root and a child ViewGroup container given by the caller, with a
 * variant number kept for getRoot.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintGroupBinding implements ViewBinding {
    public final ViewGroup container;
    public final ConstraintLayout root;
    public final int variant;

    public ConstraintGroupBinding(ConstraintLayout root, ViewGroup container, int variant) {
        this.variant = variant;
        this.root = root;
        this.container = container;
    }

    @Override
    public View getRoot() {
        // Both branches cast root to ConstraintLayout, so any variant yields the same view.
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
