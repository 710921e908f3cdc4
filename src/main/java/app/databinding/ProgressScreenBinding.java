package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.telmefen.abcleaner.R;

import prefs.AppPreferences;

/**
 * Views of the step progress screen (written by start for ProgressFragment): the step image, the
 * progress bar, its percent text, the changing message and the group shown while in progress.
 */
public final class ProgressScreenBinding implements ViewBinding {
    public final View root;
    public final ImageView avatar;
    public final ProgressBar divider;
    public final TextView caption;
    public final TextView label;
    public final Group grInProgress;

    public ProgressScreenBinding(View root, ImageView avatar, ProgressBar divider, TextView caption,
                                 TextView label, Group grInProgress) {
        this.root = root;
        this.avatar = avatar;
        this.divider = divider;
        this.caption = caption;
        this.label = label;
        this.grInProgress = grInProgress;
    }

    public static ProgressScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.icon;
        ImageView avatar = AppPreferences.findChildViewById(id, root);
        if (avatar != null) {
            id = R.id.progressBar;
            ProgressBar divider = AppPreferences.findChildViewById(id, root);
            if (divider != null) {
                id = R.id.subtitle;
                TextView caption = AppPreferences.findChildViewById(id, root);
                if (caption != null) {
                    id = R.id.title;
                    TextView label = AppPreferences.findChildViewById(id, root);
                    if (label != null) {
                        id = R.id.group;
                        Group group = AppPreferences.findChildViewById(id, root);
                        if (group != null) {
                            return new ProgressScreenBinding(root, avatar, divider, caption, label, group);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
