/*
 * Holds a settings row's icon and title views together with their LinearLayoutCompat root, stored
 * as passed, with nothing inflated or checked; getRoot hands back that root typed as View.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Settings row: an icon and a title under a LinearLayoutCompat.
 */
public final class IconTextLinearBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final ImageView icon;
    public final TextView text;

    public IconTextLinearBinding(LinearLayoutCompat root, ImageView icon, TextView text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
