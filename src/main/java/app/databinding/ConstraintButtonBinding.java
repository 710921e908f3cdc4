/*
 * Pairs a caller-supplied ConstraintLayout root with one MaterialButton; getRoot returns the root
 * unchanged, and the binding does no lookup or inflation of its own.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ConstraintButtonBinding implements ViewBinding {
    public final MaterialButton button;
    public final ConstraintLayout root;

    public ConstraintButtonBinding(ConstraintLayout root, MaterialButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
