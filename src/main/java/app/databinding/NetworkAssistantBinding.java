/*
 * Keeps one screen's views as final fields so a fragment can reach them without looking them up
 * again. The constructor stores whatever views the caller passes, and getRoot hands back the root
 * for attaching. Nothing is inflated or searched by id here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the network assistant screen, bound by hand in NetworkAssistantFragment.
 */
public final class NetworkAssistantBinding implements ViewBinding {
    /**
     * The screen's top layout; getRoot returns this same instance.
     */
    public final ConstraintLayout root;
    public final MaterialButton bDelete;
    /**
     * A ConstraintLayout Group, so setting its visibility changes every view it references at
     * once.
     */
    public final Group groupNoSim;
    public final ImageButton backButton;
    public final ProgressBar pbLoading;
    public final RecyclerView rvNetwork;

    /**
     * Stores the arguments as given, with no null checks; a null view only fails later, when its
     * field is used.
     */
    public NetworkAssistantBinding(ConstraintLayout root, MaterialButton bDelete, Group groupNoSim,
            ImageButton backButton, ProgressBar pbLoading, RecyclerView rvNetwork) {
        this.root = root;
        this.bDelete = bDelete;
        this.groupNoSim = groupNoSim;
        this.backButton = backButton;
        this.pbLoading = pbLoading;
        this.rvNetwork = rvNetwork;
    }

    /**
     * Meets the ViewBinding contract by returning the layout typed as a plain View.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
