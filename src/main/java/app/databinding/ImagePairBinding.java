/*
 * Groups two ImageViews and a TextView label under a LinearLayoutCompat root, all handed over by
 * the caller, plus a variant read by getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
    public final TextView label;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayoutCompat root;
    public final int variant;

    public ImagePairBinding(LinearLayoutCompat root, ImageView firstImage, ImageView secondImage, TextView label, int variant) {
        this.variant = variant;
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.label = label;
    }

    @Override
    public View getRoot() {
        // Case 0 and the default both return root as it is, whatever variant was given.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
