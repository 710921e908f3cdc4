/*
 * Binds one of several row layouts whose five child slots hold different widget types, so every
 * slot is typed as View and root as ViewGroup. Two constructors fix the variant at 1 and 3 for
 * ConstraintLayout roots; the general one takes any ViewGroup and a caller-chosen variant. getRoot
 * uses the variant to decide which layout class to cast root to.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class MixedListBinding implements ViewBinding {
    public final View avatar;
    public final View caption;
    public final View divider;
    public final View header;
    public final View label;
    public final ViewGroup root;
    public final int variant;

    /**
     * Here caption holds a Group and label a RecyclerView.
     */
    public MixedListBinding(ConstraintLayout root, MaterialButton header, Group caption, ImageButton avatar, ProgressBar divider, RecyclerView label) {
        this.variant = 1;
        this.root = root;
        this.header = header;
        this.caption = caption;
        this.avatar = avatar;
        this.divider = divider;
        this.label = label;
    }

    /**
     * The variant must agree with root: 0 to 3 require a ConstraintLayout and anything else a
     * LinearLayoutCompat, or getRoot throws ClassCastException.
     */
    public MixedListBinding(ViewGroup root, View header, ImageView avatar, View label, TextView caption, View divider, int variant) {
        this.variant = variant;
        this.root = root;
        this.header = header;
        this.avatar = avatar;
        this.label = label;
        this.caption = caption;
        this.divider = divider;
    }

    public MixedListBinding(ConstraintLayout root, MaterialButton header, ProgressBar avatar, TextView caption, TextView divider, TextView label) {
        this.variant = 3;
        this.root = root;
        this.header = header;
        this.avatar = avatar;
        this.caption = caption;
        this.divider = divider;
        this.label = label;
    }

    @Override
    public View getRoot() {
        // For example variant 4 reaches the default branch and casts to LinearLayoutCompat.
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            default:
                return (LinearLayoutCompat) root;
        }
    }
}
