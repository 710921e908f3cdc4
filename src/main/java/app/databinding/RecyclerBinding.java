/*
 * Binds a LinearLayoutCompat root holding one RecyclerView. The lookup goes through the library's
 * ViewBindings.findChildViewById, and the caller can ask for the view to be attached to parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmefen.abcleaner.R;

public final class RecyclerBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat root;
    public final int variant;

    public RecyclerBinding(LinearLayoutCompat root, RecyclerView recyclerView, int variant) {
        this.variant = variant;
        this.root = root;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates the profile screen (R.layout.fragment_profile: a LinearLayoutCompat holding
     * R.id.recyclerView) as variant 1.
     */
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        // Attachment happens after a detached inflate; a null parent with attachToParent true
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // ViewBindings.findChildViewById searches the views below root and returns null when
        // nothing matches, which the next line turns into an exception naming the id.
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.recyclerView));
        }
        return new RecyclerBinding((LinearLayoutCompat) root, recyclerView, 1);
    }

    @Override
    public View getRoot() {
        // All three branches cast root to LinearLayoutCompat, so the variant 1 set by inflate
        // gives the same result as any other.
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
