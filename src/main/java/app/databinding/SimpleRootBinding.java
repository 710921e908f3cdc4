/*
 * Carries just a ConstraintLayout root supplied at construction, returned as-is from getRoot; no
 * children are bound.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleRootBinding implements ViewBinding {
    public final ConstraintLayout root;

    public SimpleRootBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
