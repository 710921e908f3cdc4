/*
 * Binds a ConstraintLayout screen with a button, a close button, two view groups, a progress
 * indicator, a RecyclerView and an empty-state text. inflate can optionally attach the new view to
 * parent, then checks eight required children in a fixed order and stops at the first absent one.
 * A second constructor fills the same slots with buttons and text views and fixes variant at 2, so
 * several slots are typed as View and callers cast to the type that constructor stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telmefen.abcleaner.R;

import prefs.AppPreferences;

public final class ProgressListBinding implements ViewBinding {
    public final MaterialButton button;
    public final ImageButton closeButton;
    public final TextView emptyText;
    public final View group;
    public final View progressBar;
    public final View recyclerView;
    public final View secondGroup;
    public final ConstraintLayout root;
    public final int variant;

    /**
     * Stores two Groups, a ProgressBar and a RecyclerView in the View-typed slots; the caller
     * gives the variant.
     */
    public ProgressListBinding(ConstraintLayout root, MaterialButton button, Group group, Group secondGroup, ImageButton closeButton, ProgressBar progressBar, RecyclerView recyclerView, TextView emptyText, int variant) {
        this.variant = variant;
        this.root = root;
        this.button = button;
        this.group = group;
        this.secondGroup = secondGroup;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    /**
     * Fixes variant at 2; group receives a second MaterialButton, and secondGroup, progressBar and
     * recyclerView receive TextViews.
     */
    public ProgressListBinding(ConstraintLayout root, MaterialButton button, MaterialButton group, ImageButton closeButton, TextView emptyText, TextView secondGroup, TextView progressBar, TextView recyclerView) {
        this.variant = 2;
        this.root = root;
        this.button = button;
        this.group = group;
        this.closeButton = closeButton;
        this.emptyText = emptyText;
        this.secondGroup = secondGroup;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        // Variants 0, 1 and every other value all return root as a ConstraintLayout.
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Inflates the progress_list screen (dangerous apps, app locker) and binds it as variant 1.
     * The animation view must exist but is not kept. A missing view throws naming its id.
     */
    public static ProgressListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false; parent supplies layout parameters, and
        // attaching is done by hand below only when asked.
        View view = inflater.inflate(R.layout.progress_list, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException; the view is added before the children are checked.
        if (attachToParent) {
            parent.addView(view);
        }
        // id is reassigned before each lookup so the exception at the end names the first child
        // that came back null; e.g. if the second Group is missing, id is R.id.group2 when control
        // reaches the throw.
        int id = R.id.bDeleteAll;
        MaterialButton button = AppPreferences.findChildViewById(id, view);
        if (button != null) {
            id = R.id.group;
            Group group = AppPreferences.findChildViewById(id, view);
            if (group != null) {
                id = R.id.group2;
                Group secondGroup = AppPreferences.findChildViewById(id, view);
                if (secondGroup != null) {
                    id = R.id.icon;
                    ImageButton closeButton = AppPreferences.findChildViewById(id, view);
                    if (closeButton != null) {
                        id = R.id.imageview;
                        LottieAnimationView animation = AppPreferences.findChildViewById(id, view);
                        if (animation != null) {
                            id = R.id.progressBar;
                            // A CircularProgressIndicator is a ProgressBar subclass, so it fits
                            // the constructor's ProgressBar parameter.
                            CircularProgressIndicator progressBar = AppPreferences.findChildViewById(id, view);
                            if (progressBar != null) {
                                id = R.id.recyclerView;
                                RecyclerView recyclerView = AppPreferences.findChildViewById(id, view);
                                if (recyclerView != null) {
                                    id = R.id.emptyText;
                                    TextView emptyText = AppPreferences.findChildViewById(id, view);
                                    if (emptyText != null) {
                                        return new ProgressListBinding((ConstraintLayout) view, button, group, secondGroup,
                                                closeButton, progressBar, recyclerView, emptyText, 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the failing id into its full package:type/entry name for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
