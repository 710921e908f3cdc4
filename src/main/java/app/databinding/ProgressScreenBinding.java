/*
 * Inflates the progress_screen layout and finds its five child views by id, returning a binding
 * only when all of them are present. inflate always inflates detached, then adds the root to the
 * parent itself when asked. Each lookup runs only after the previous one succeeded, and the id
 * being sought is tracked so a failure can name it. The constructor also allows building the
 * binding from views found elsewhere.
 */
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
    public final ImageView icon;
    public final ProgressBar progressBar;
    public final TextView percentText;
    public final TextView messageText;
    public final Group grInProgress;

    public ProgressScreenBinding(View root, ImageView icon, ProgressBar progressBar, TextView percentText,
                                 TextView messageText, Group grInProgress) {
        this.root = root;
        this.icon = icon;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.messageText = messageText;
        this.grInProgress = grInProgress;
    }

    public static ProgressScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so inflate returns the layout's own root rather than
        // the parent; attaching is left to addView below.
        View root = inflater.inflate(R.layout.progress_screen, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        // id is reassigned before each lookup, so when the chain stops it holds the missing id.
        // For example, if icon is found but progressBar is not, the message names
        // R.id.progressBar.
        int id = R.id.icon;
        ImageView icon = AppPreferences.findChildViewById(id, root);
        if (icon != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = AppPreferences.findChildViewById(id, root);
            if (progressBar != null) {
                // percentText is read from the subtitle id and messageText from the title id; the
                // field names differ from the layout ids.
                id = R.id.subtitle;
                TextView percentText = AppPreferences.findChildViewById(id, root);
                if (percentText != null) {
                    id = R.id.title;
                    TextView messageText = AppPreferences.findChildViewById(id, root);
                    if (messageText != null) {
                        id = R.id.group;
                        Group group = AppPreferences.findChildViewById(id, root);
                        if (group != null) {
                            return new ProgressScreenBinding(root, icon, progressBar, percentText, messageText, group);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. By then the root has already been added to
        // the parent if attachToParent was true.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * The root is typed as a plain View here, unlike the ConstraintLayout roots of the other
     * bindings.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
