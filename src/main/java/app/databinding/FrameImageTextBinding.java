/*
 * Binds a FrameLayout root with one ImageView and one TextView passed in by the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameImageTextBinding implements ViewBinding {
    public final int variant;
    public final ImageView image;
    public final FrameLayout root;
    public final TextView title;

    public FrameImageTextBinding(FrameLayout root, ImageView image, TextView title, int variant) {
        this.variant = variant;
        this.root = root;
        this.image = image;
        this.title = title;
    }

    @Override
    public View getRoot() {
        // Both branches return the FrameLayout root with no cast, so the stored variant never
        // changes what getRoot returns.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
