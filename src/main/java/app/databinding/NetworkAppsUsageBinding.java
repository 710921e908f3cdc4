package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the apps' network usage screen, bound by hand in NetworkAppsUsageFragment: the back
 * button (first), the app list (second) and the all/user apps switch label (third).
 */
public final class NetworkAppsUsageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton first;
    public final RecyclerView second;
    public final AppCompatTextView third;

    public NetworkAppsUsageBinding(ConstraintLayout root, ImageButton first, RecyclerView second,
            AppCompatTextView third) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
