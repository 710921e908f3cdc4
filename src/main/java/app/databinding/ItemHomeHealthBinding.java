/*
 * Stores the home header's views as passed; nothing is inflated or checked, so a null argument
 * stays null in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mackhartley.roundedprogressbar.RoundedProgressBar;

/**
 * Home protection header: an icon, the protection progress bar and the nested threat list.
 */
public final class ItemHomeHealthBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final RoundedProgressBar progressBar;
    /**
     * recycler is a list nested in the header and needs its own adapter and layout manager before
     * anything appears in it.
     */
    public final RecyclerView recycler;

    public ItemHomeHealthBinding(ConstraintLayout root, ImageView icon, RoundedProgressBar progressBar, RecyclerView recycler) {
        this.root = root;
        this.icon = icon;
        this.progressBar = progressBar;
        this.recycler = recycler;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
