/*
 * Binds an image and a title TextView under a root that may be either a ConstraintLayout or a
 * LinearLayoutCompat. The variant field tells getRoot which cast to apply, and inflate always
 * produces the LinearLayoutCompat form with variant 1.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import prefs.AppPreferences;

public final class ImageTextBinding implements ViewBinding {
    public final android.view.View image;
    public final TextView title;
    /**
     * Typed as ViewGroup so one class can hold either root type; getRoot narrows it.
     */
    public final ViewGroup root;
    // Selects which root layout type this binding was created for.
    public final int variant;

    public ImageTextBinding(ViewGroup root, android.view.View image, TextView title, int variant) {
        this.variant = variant;
        this.root = root;
        this.image = image;
        this.title = title;
    }

    @Override
    public android.view.View getRoot() {
        // Variant 0 needs a ConstraintLayout root and any other value needs a LinearLayoutCompat,
        // or the cast throws ClassCastException.
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (LinearLayoutCompat) root;
        }
    }

    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        android.view.View view = inflater.inflate(2131558689, parent, false);
        int id = 2131362555;
        ImageView image = (ImageView) AppPreferences.findChildViewById(2131362555, view);
        if (image != null) {
            id = 2131363271;
            TextView title = (TextView) AppPreferences.findChildViewById(2131363271, view);
            if (title != null) {
                // Variant 1 falls to the default branch, matching the LinearLayoutCompat cast
                // applied to view here.
                return new ImageTextBinding(
                    (LinearLayoutCompat) view,
                    image,
                    title,
                    1
                );
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
