/*
 * Holds the views of a row with a check box, an icon and three text views under a
 * LinearLayoutCompat root, all passed in already found by the caller; getRoot hands back that
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class CheckableItemBinding implements ViewBinding {
    public final CheckBox checkBox;
    public final TextView detail;
    public final ImageView icon;
    public final LinearLayoutCompat root;
    public final TextView subtitle;
    public final TextView title;
    /**
     * Recorded at construction and switched on in getRoot, where every branch returns the same
     * root.
     */
    public final int variant;

    public CheckableItemBinding(LinearLayoutCompat root, CheckBox checkBox, ImageView icon, TextView title, TextView subtitle, TextView detail, int variant) {
        this.variant = variant;
        this.root = root;
        this.checkBox = checkBox;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return (LinearLayoutCompat) root;
            default:
                return (LinearLayoutCompat) root;
        }
    }
}
