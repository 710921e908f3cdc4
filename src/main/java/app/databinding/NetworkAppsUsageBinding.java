package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the apps' network usage screen, bound by hand in NetworkAppsUsageFragment: the back
 * button, the app list and the all/user apps switch label.
 */
public final class NetworkAppsUsageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final RecyclerView appList;
    public final AppCompatTextView filterLabel;

    public NetworkAppsUsageBinding(ConstraintLayout root, ImageButton backButton, RecyclerView appList,
            AppCompatTextView filterLabel) {
        this.root = root;
        this.backButton = backButton;
        this.appList = appList;
        this.filterLabel = filterLabel;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
