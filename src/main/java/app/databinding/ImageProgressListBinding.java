/*
 * Only stores the five views handed to its constructor, with nothing inflated, looked up or
 * checked here, so a null argument stays null in its field. getRoot returns the LinearLayoutCompat
 * root typed as View.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * System-monitor row: an icon, a status indicator, a nested label/value list and a title.
 */
public final class ImageProgressListBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final ImageFilterView image;
    public final LinearProgressIndicator progressIndicator;
    /**
     * The nested RecyclerView is a separate list inside the row, so it needs its own adapter and
     * layout manager before it shows any item.
     */
    public final RecyclerView recycler;
    public final TextView text;

    public ImageProgressListBinding(LinearLayoutCompat root, ImageFilterView image, LinearProgressIndicator progressIndicator, RecyclerView recycler, TextView text) {
        this.root = root;
        this.image = image;
        this.progressIndicator = progressIndicator;
        this.recycler = recycler;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
