package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of the dangerous-apps screen (layout progress_list). DangerousAppsFragment looks the views
 * up and passes them in. group holds the deletion-progress views, group2 the result list; the
 * percent text under the ring (emptyText) is also its subtitle.
 */
public final class DangerousAppsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton bDeleteAll;
    public final Group grDeletionProgress;
    public final Group grResults;
    public final ImageButton closeButton;
    public final CircularProgressIndicator progressBar;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final TextView subtitle;

    public DangerousAppsBinding(ConstraintLayout root, MaterialButton bDeleteAll, Group grDeletionProgress,
            Group grResults, ImageButton closeButton, CircularProgressIndicator progressBar,
            RecyclerView recyclerView, TextView emptyText) {
        this.root = root;
        this.bDeleteAll = bDeleteAll;
        this.grDeletionProgress = grDeletionProgress;
        this.grResults = grResults;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.subtitle = emptyText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
