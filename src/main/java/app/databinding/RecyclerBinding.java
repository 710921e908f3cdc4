package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayoutCompat root with one RecyclerView. Every variant returns the same root.
 */
public final class RecyclerBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat root;
    public final int variant;

    public RecyclerBinding(LinearLayoutCompat root, RecyclerView recyclerView, int variant) {
        this.variant = variant;
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return (LinearLayoutCompat) root;
            case 1:
                return (LinearLayoutCompat) root;
            default:
                return (LinearLayoutCompat) root;
        }
    }
}
