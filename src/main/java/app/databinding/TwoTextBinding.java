/*
 * Binds a primary and a secondary TextView under a LinearLayoutCompat root, plus a variant number.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    public final TextView primaryText;
    public final TextView secondaryText;
    public final LinearLayoutCompat root;
    public final int variant;

    public TwoTextBinding(LinearLayoutCompat root, TextView primaryText, TextView secondaryText, int variant) {
        this.variant = variant;
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public View getRoot() {
        // Case 0 and the default branch both return root as a LinearLayoutCompat, so every variant
        // gives the same view.
        switch (variant) {
            case 0:
                return (LinearLayoutCompat) root;
            default:
                return (LinearLayoutCompat) root;
        }
    }
}
