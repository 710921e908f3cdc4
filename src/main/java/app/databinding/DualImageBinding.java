/*
 * Binds a ConstraintLayout with two ImageViews. inflate creates the layout detached from parent,
 * finds both images in order and builds the binding with variant 2; if either image is missing it
 * throws a NullPointerException naming the one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import prefs.AppPreferences;

public final class DualImageBinding implements ViewBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ConstraintLayout root;
    public final int variant;

    public DualImageBinding(ConstraintLayout root, ImageView firstImage, ImageView secondImage, int variant) {
        this.variant = variant;
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    public View getRoot() {
        // Variants 0, 1 and anything else all return root as a ConstraintLayout.
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    public static DualImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131558670, parent, false);
        // id is set before each lookup so the error below names the image that failed; if
        // firstImage is found but secondImage is null, the message uses the second id.
        int id = 2131362553;
        ImageView firstImage = (ImageView) AppPreferences.findChildViewById(2131362553, view);
        if (firstImage != null) {
            id = 2131362564;
            ImageView secondImage = (ImageView) AppPreferences.findChildViewById(2131362564, view);
            if (secondImage != null) {
                // Variant 2 has no case of its own and takes the default branch in getRoot.
                return new DualImageBinding(
                    (ConstraintLayout) view,
                    firstImage,
                    secondImage,
                    2
                );
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
