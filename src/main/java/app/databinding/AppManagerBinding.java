/*
 * Holds the app manager screen's views, built either by inflate or, for a view that already
 * exists, by bind. inflate creates the layout and passes it to bind. bind looks up five required
 * views by id and builds the binding only when all of them are present. The constructor is
 * private, so every instance comes through that check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telmefen.abcleaner.R;

/**
 * Views of the app manager screen (layout fragment_app_manager): the title label, the link to the
 * battery saver settings, the app list, the back button (avatar) and the finish button.
 */
public final class AppManagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView label;
    public final TextView tvToBatterySaver;
    public final RecyclerView rvApps;
    public final ImageButton avatar;
    public final MaterialButton bFinish;

    private AppManagerBinding(ConstraintLayout root, TextView label, TextView tvToBatterySaver,
            RecyclerView rvApps, ImageButton avatar, MaterialButton bFinish) {
        this.root = root;
        this.label = label;
        this.tvToBatterySaver = tvToBatterySaver;
        this.rvApps = rvApps;
        this.avatar = avatar;
        this.bFinish = bFinish;
    }

    /**
     * The layout is always inflated unattached, so the parent only supplies layout params. The
     * view is then added by hand when attachToParent is true, which needs a non-null parent.
     */
    public static AppManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_app_manager, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static AppManagerBinding bind(View view) {
        // id is reassigned before each lookup, so when a lookup fails it still holds that view's
        // id. For example, with label and tvToBatterySaver found but rvApps missing, the message
        // ends in the resource name of rvApps.
        int id = R.id.label;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label != null) {
            id = R.id.tvToBatterySaver;
            TextView tvToBatterySaver = ViewBindings.findChildViewById(view, id);
            if (tvToBatterySaver != null) {
                id = R.id.rvApps;
                RecyclerView rvApps = ViewBindings.findChildViewById(view, id);
                if (rvApps != null) {
                    id = R.id.avatar;
                    ImageButton avatar = ViewBindings.findChildViewById(view, id);
                    if (avatar != null) {
                        id = R.id.bFinish;
                        MaterialButton bFinish = ViewBindings.findChildViewById(view, id);
                        if (bFinish != null) {
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type fails here with ClassCastException even when all five views
                            // exist.
                            return new AppManagerBinding((ConstraintLayout) view, label, tvToBatterySaver, rvApps,
                                    avatar, bFinish);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
