/*
 * Holds the summary screen's views as final fields set once in the constructor. Nothing is
 * inflated or looked up here, and getRoot gives back the ConstraintLayout to be shown.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the notification clean-up summary (layout fragment_notifications_scan_result): the
 * first and second buttons, the close button and the four count texts.
 */
public final class NotificationsResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final ImageButton closeButton;
    /**
     * The four count texts are all TextViews; the constructor takes them in the order cleaned,
     * muted, detected, spam.
     */
    public final TextView cleanedCountText;
    public final TextView mutedCountText;
    public final TextView detectedCountText;
    public final TextView spamCountText;

    /**
     * Arguments are matched only by position. firstButton and secondButton share a type, as do the
     * four TextViews, so a swapped argument compiles and fills a view with the wrong value.
     */
    public NotificationsResultBinding(ConstraintLayout root, MaterialButton firstButton, MaterialButton secondButton,
            ImageButton closeButton, TextView cleanedCountText, TextView mutedCountText, TextView detectedCountText,
            TextView spamCountText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.closeButton = closeButton;
        this.cleanedCountText = cleanedCountText;
        this.mutedCountText = mutedCountText;
        this.detectedCountText = detectedCountText;
        this.spamCountText = spamCountText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
