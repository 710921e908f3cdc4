/*
 * Holds the views of the files screen exactly as FilesFragment passes them. The constructor
 * neither inflates nor checks for null, so every field is only as valid as the argument given for
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the files screen (list or grid of one file category), bound by hand in FilesFragment.
 */
public final class FilesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton deleteButton;
    public final LinearLayoutCompat primaryButton;
    /**
     * deletionGroup and selectionGroup are ConstraintLayout Groups. A visibility set on one is
     * applied to every view it references, so a whole set of views can be shown or hidden in one
     * call.
     */
    public final Group deletionGroup;
    public final Group selectionGroup;
    public final ImageButton extraButton;
    public final AppCompatImageButton secondaryButton;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView selectAllButton;
    public final TextView detailsView;
    public final TextView categoryLabel;

    /**
     * Thirteen views are taken by position, and four TextView arguments sit side by side at the
     * end. Swapping two of them still compiles but binds each view to the wrong field.
     */
    public FilesBinding(ConstraintLayout root, MaterialButton deleteButton, LinearLayoutCompat primaryButton,
            Group deletionGroup, Group selectionGroup, ImageButton extraButton, AppCompatImageButton secondaryButton,
            ProgressBar progressBar, RecyclerView recyclerView, TextView titleView, TextView selectAllButton,
            TextView detailsView, TextView categoryLabel) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.primaryButton = primaryButton;
        this.deletionGroup = deletionGroup;
        this.selectionGroup = selectionGroup;
        this.extraButton = extraButton;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.selectAllButton = selectAllButton;
        this.detailsView = detailsView;
        this.categoryLabel = categoryLabel;
    }

    /**
     * The root is returned typed as View; code that needs the ConstraintLayout reads the root
     * field instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
