/*
 * Holds the views of a rating prompt under a LinearLayout root: positive and negative buttons, an
 * animation view, a RatingBar and title and message text, all passed in already found. getRoot
 * returns the root unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class RatingLayoutBinding implements ViewBinding {
    public final MaterialButton negativeButton;
    public final LottieAnimationView animation;
    public final MaterialButton positiveButton;
    public final RatingBar ratingBar;
    public final TextView messageText;
    public final TextView titleText;
    public final LinearLayout root;

    /**
     * The parameter order differs from the field order; positiveButton comes before negativeButton
     * here.
     */
    public RatingLayoutBinding(LinearLayout root, MaterialButton positiveButton, MaterialButton negativeButton, LottieAnimationView animation, RatingBar ratingBar, TextView titleText, TextView messageText) {
        this.root = root;
        this.animation = animation;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
