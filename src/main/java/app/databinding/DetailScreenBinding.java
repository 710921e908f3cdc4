/*
 * Inflates and binds a detail screen: a ConstraintLayout root holding a delete button, an image
 * button, a progress bar, a RecyclerView and six text views. The static inflate method inflates
 * the layout detached, then looks up each required child in a fixed order through
 * AppPreferences.findChildViewById, stopping at the first null. Ten of the found views are kept in
 * public final fields; an animation view and a nested ConstraintLayout must exist but are not
 * stored. A missing child ends the walk with a NullPointerException naming that child's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import prefs.AppPreferences;

public final class DetailScreenBinding implements ViewBinding {
    public final MaterialButton bDelete;
    public final TextView tvImagesCount;
    public final TextView tvToggle;
    public final ImageButton imageButton;
    public final ProgressBar progressBar;
    public final RecyclerView rvImages;
    public final ConstraintLayout root;
    public final TextView statusText;
    public final TextView tvFoundSize;
    public final TextView timeText;
    public final TextView tvFound;

    /**
     * Parameters map to fields by position, not by name: titleText goes to tvFound, subtitleText
     * to tvFoundSize, dateText to tvImagesCount, footerText to tvToggle, button to bDelete and
     * recyclerView to rvImages; the rest land in same-named fields.
     */
    public DetailScreenBinding(ConstraintLayout root, MaterialButton button, ImageButton imageButton, ProgressBar progressBar, RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView dateText, TextView timeText, TextView statusText, TextView footerText) {
        this.root = root;
        this.bDelete = button;
        this.imageButton = imageButton;
        this.progressBar = progressBar;
        this.rvImages = recyclerView;
        this.tvFound = titleText;
        this.tvFoundSize = subtitleText;
        this.tvImagesCount = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.tvToggle = footerText;
    }

    @Override
    public android.view.View getRoot() {
        return root;
    }

    /**
     * Passing false to inflate leaves the view detached from parent, which only supplies layout
     * parameters, so the caller has to add the returned root itself.
     */
    public static DetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        android.view.View view = inflater.inflate(2131558621, parent, false);
        // id always holds the resource id of the view about to be looked up, so the error at the
        // end names exactly that view; e.g. if the fourth lookup (the ProgressBar) returns null,
        // id still holds that ProgressBar's id.
        int id = 2131362025;
        MaterialButton button = (MaterialButton) AppPreferences.findChildViewById(2131362025, view);
        if (button != null) {
            id = 2131362395;
            ImageButton imageButton = (ImageButton) AppPreferences.findChildViewById(2131362395, view);
            if (imageButton != null) {
                id = 2131362615;
                // Only checked for presence: the LottieAnimationView must exist in the layout, but
                // no field keeps it.
                if ((LottieAnimationView) AppPreferences.findChildViewById(2131362615, view) != null) {
                    id = 2131362980;
                    ProgressBar progressBar = (ProgressBar) AppPreferences.findChildViewById(2131362980, view);
                    if (progressBar != null) {
                        id = 2131363041;
                        RecyclerView recyclerView = (RecyclerView) AppPreferences.findChildViewById(2131363041, view);
                        if (recyclerView != null) {
                            id = 2131363057;
                            // This nested ConstraintLayout is likewise required but dropped once
                            // found.
                            if ((ConstraintLayout) AppPreferences.findChildViewById(2131363057, view) != null) {
                                id = 2131363257;
                                TextView titleText = (TextView) AppPreferences.findChildViewById(2131363257, view);
                                if (titleText != null) {
                                    id = 2131363258;
                                    TextView subtitleText = (TextView) AppPreferences.findChildViewById(2131363258, view);
                                    if (subtitleText != null) {
                                        id = 2131363263;
                                        TextView dateText = (TextView) AppPreferences.findChildViewById(2131363263, view);
                                        if (dateText != null) {
                                            id = 2131363294;
                                            TextView timeText = (TextView) AppPreferences.findChildViewById(2131363294, view);
                                            if (timeText != null) {
                                                id = 2131363313;
                                                TextView statusText = (TextView) AppPreferences.findChildViewById(2131363313, view);
                                                if (statusText != null) {
                                                    id = 2131363315;
                                                    TextView footerText = (TextView) AppPreferences.findChildViewById(2131363315, view);
                                                    if (footerText != null) {
                                                        // Reached only when all twelve lookups succeed; the
                                                        // inflated view itself becomes root, so the layout's
                                                        // top element must be a ConstraintLayout or the cast
                                                        // throws ClassCastException.
                                                        return new DetailScreenBinding(
                                                            (ConstraintLayout) view,
                                                            button,
                                                            imageButton,
                                                            progressBar,
                                                            recyclerView,
                                                            titleText,
                                                            subtitleText,
                                                            dateText,
                                                            timeText,
                                                            statusText,
                                                            footerText
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through the nested ifs to here; getResourceName turns the saved id
        // into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
