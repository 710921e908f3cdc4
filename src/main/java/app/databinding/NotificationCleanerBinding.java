/*
 * Gives the notification cleaner screen typed, final references to its views, which the caller
 * passes in rather than this class looking them up. The two Group fields let the screen show or
 * hide whole sets of views together. getRoot returns the ConstraintLayout for attaching the
 * screen.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the notification cleaner screen, bound by hand in NotificationCleanerFragment.
 * textView shows the number of notifications found; selectAllText toggles the selection.
 */
public final class NotificationCleanerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton bDelete;
    /**
     * Group visibility applies to every view the group references, so one call switches the whole
     * set.
     */
    public final Group groupDeletion;
    public final Group groupSelection;
    public final ImageButton closeButton;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView statusText;
    public final TextView textView;
    public final TextView selectAllText;

    /**
     * Takes ten arguments in field order. The two Groups and the three TextViews share types, so
     * swapping them in a call still compiles and binds the wrong view to a field.
     */
    public NotificationCleanerBinding(ConstraintLayout root, MaterialButton bDelete, Group groupDeletion,
            Group groupSelection, ImageButton closeButton, ProgressBar progressBar, RecyclerView recyclerView,
            TextView statusText, TextView textView, TextView selectAllText) {
        this.root = root;
        this.bDelete = bDelete;
        this.groupDeletion = groupDeletion;
        this.groupSelection = groupSelection;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.statusText = statusText;
        this.textView = textView;
        this.selectAllText = selectAllText;
    }

    /**
     * Returns the same layout passed to the constructor, typed as View.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
