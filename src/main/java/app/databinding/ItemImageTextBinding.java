/*
 * Stores a home feature card's root and three child views exactly as given, with nothing inflated
 * or checked. getRoot returns the root as a View, so code that needs the ConstraintLayout reads
 * the root field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Home feature card: an image, a subtitle (text1) and a title (text2) under a ConstraintLayout.
 */
public final class ItemImageTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView image;
    public final TextView text1;
    public final TextView text2;

    public ItemImageTextBinding(ConstraintLayout root, AppCompatImageView image, TextView text1, TextView text2) {
        this.root = root;
        this.image = image;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
