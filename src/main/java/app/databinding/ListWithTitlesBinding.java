/*
 * Stores the network apps card's views as given. addButton and titleView are both
 * AppCompatTextView and sit next to each other in the constructor, so swapping them still compiles
 * but binds each view to the other's field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Network apps card: the per-app list, the link to all apps (addButton) and the period title
 * (titleView).
 */
public final class ListWithTitlesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recycler;
    public final AppCompatTextView addButton;
    public final AppCompatTextView titleView;

    public ListWithTitlesBinding(ConstraintLayout root, RecyclerView recycler, AppCompatTextView addButton, AppCompatTextView titleView) {
        this.root = root;
        this.recycler = recycler;
        this.addButton = addButton;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
