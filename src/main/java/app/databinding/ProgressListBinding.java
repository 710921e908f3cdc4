package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * The widget types of group, secondGroup, progressBar and recyclerView depend on the constructor
 * used, so these fields are typed as View.
 */
public final class ProgressListBinding implements T1.a_2 {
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
     * Here the variant comes from the caller. group and secondGroup hold ConstraintLayout Group
     * helpers.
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
     * Fixes variant 2. group is a MaterialButton, and secondGroup, progressBar and recyclerView
     * hold TextViews.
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
        // All variants return the same ConstraintLayout root.
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
