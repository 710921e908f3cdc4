/*
 * Binds a ConstraintLayout row whose four child slots take different widget types depending on
 * which constructor built it. Fields are typed as View so the five constructors can store a check
 * box, button, image button, progress bar, RecyclerView, image or text view in the same slot;
 * callers must cast back to the type the chosen constructor stored. inflate builds the check-box
 * form from a layout, and variant is either fixed by the constructor or passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import prefs.AppPreferences;

public final class ListItemBinding implements ViewBinding {
    public final View checkBox;
    public final View icon;
    public final View subtitle;
    public final View title;
    public final ConstraintLayout root;
    public final int variant;

    /**
     * Fixes variant at 4 and stores an ImageButton in checkBox and a RecyclerView in subtitle.
     */
    public ListItemBinding(ConstraintLayout root, ImageButton checkBox, ImageView icon, RecyclerView subtitle, TextView title) {
        this.variant = 4;
        this.root = root;
        this.checkBox = checkBox;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Here subtitle gets the ImageView and icon a TextView; the caller picks the variant.
     */
    public ListItemBinding(ConstraintLayout root, Button checkBox, ImageView subtitle, TextView title, TextView icon, int variant) {
        this.variant = variant;
        this.root = root;
        this.checkBox = checkBox;
        this.subtitle = subtitle;
        this.title = title;
        this.icon = icon;
    }

    /**
     * Fixes variant at 5 and puts a ProgressBar in checkBox.
     */
    public ListItemBinding(ConstraintLayout root, ImageView icon, ProgressBar checkBox, TextView title, TextView subtitle) {
        this.variant = 5;
        this.root = root;
        this.icon = icon;
        this.checkBox = checkBox;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Takes plain views for three slots and an ImageButton for subtitle, with the variant chosen
     * by the caller.
     */
    public ListItemBinding(ConstraintLayout root, View checkBox, ImageButton subtitle, View icon, View title, int variant) {
        this.variant = variant;
        this.root = root;
        this.checkBox = checkBox;
        this.subtitle = subtitle;
        this.icon = icon;
        this.title = title;
    }

    // The flag only tells this field order apart from the overload with the same view types.
    public ListItemBinding(ConstraintLayout root, Button checkBox, ImageView icon, TextView title, TextView subtitle, int variant, boolean alternateOrder) {
        this.variant = variant;
        this.root = root;
        this.checkBox = checkBox;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        // Cases 0 through 7 and the default all return root cast to ConstraintLayout, so the
        // result does not depend on variant; the variant 8 set by inflate goes to the default
        // branch.
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (ConstraintLayout) root;
            case 5:
                return (ConstraintLayout) root;
            case 6:
                return (ConstraintLayout) root;
            case 7:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Inflates detached from parent and looks up the check box, icon, title and subtitle in that
     * order, throwing on the first one missing.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131558675, parent, false);
        // id tracks the view currently being looked up; e.g. if the title lookup returns null, id
        // holds the title's id and the message names it.
        int id = 2131362139;
        CheckBox checkBox = (CheckBox) AppPreferences.findChildViewById(2131362139, view);
        if (checkBox != null) {
            id = 2131362555;
            ImageView icon = (ImageView) AppPreferences.findChildViewById(2131362555, view);
            if (icon != null) {
                id = 2131363306;
                TextView title = (TextView) AppPreferences.findChildViewById(2131363306, view);
                if (title != null) {
                    id = 2131363313;
                    TextView subtitle = (TextView) AppPreferences.findChildViewById(2131363313, view);
                    if (subtitle != null) {
                        // The trailing false selects the constructor that puts the ImageView in
                        // icon and the second TextView in subtitle; a CheckBox is accepted where a
                        // Button is declared because it is a Button subclass.
                        return new ListItemBinding(
                            (ConstraintLayout) view,
                            checkBox,
                            icon,
                            title,
                            subtitle,
                            8,
                            false
                        );
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
