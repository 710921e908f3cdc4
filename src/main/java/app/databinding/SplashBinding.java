package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the splash screen (written by start for SplashFragment): the start button, the scan
 * progress bar with its percent text, the version label and the agreement text.
 */
public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final ProgressBar avatar;
    public final TextView caption;
    public final TextView header;
    public final TextView label;

    /** The same views under the names the splash progress observer uses. */
    public final MaterialButton startButton;
    public final TextView progressText;
    public final TextView agreementText;

    public SplashBinding(ConstraintLayout root, MaterialButton actionButton, ProgressBar progressBar,
                         TextView percentText, TextView versionText, TextView agreementText) {
        this.root = root;
        this.actionButton = actionButton;
        this.avatar = progressBar;
        this.caption = percentText;
        this.header = versionText;
        this.label = agreementText;
        this.startButton = actionButton;
        this.progressText = percentText;
        this.agreementText = agreementText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
