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
 * Views of the spam blocker screen, bound by hand in SpamBlockerFragment. The select-all text is
 * both the toggle and the header that reads "select all" / "deselect all"; the delete button
 * shows the number selected.
 */
public final class SpamBlockerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton bDelete;
    public final Group groupSelection;
    public final Group groupDeletion;
    public final ImageButton cancelButton;
    public final ImageButton infoButton;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView statusText;
    public final TextView selectAllText;

    public SpamBlockerBinding(ConstraintLayout root, MaterialButton bDelete, Group groupSelection,
            Group groupDeletion, ImageButton cancelButton, ImageButton infoButton, ProgressBar progressBar,
            RecyclerView recyclerView, TextView statusText, TextView selectAllText) {
        this.root = root;
        this.bDelete = bDelete;
        this.groupSelection = groupSelection;
        this.groupDeletion = groupDeletion;
        this.cancelButton = cancelButton;
        this.infoButton = infoButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.statusText = statusText;
        this.selectAllText = selectAllText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
