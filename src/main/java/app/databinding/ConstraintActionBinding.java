/*
 * Keeps a ConstraintLayout root and the MaterialButton inside it, both supplied by the caller, so
 * screen code can reach the button and attach the root through getRoot.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ConstraintActionBinding implements ViewBinding {
    public final MaterialButton action;
    public final ConstraintLayout root;

    public ConstraintActionBinding(ConstraintLayout root, MaterialButton action) {
        this.root = root;
        this.action = action;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
