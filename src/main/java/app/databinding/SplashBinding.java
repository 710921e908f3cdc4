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
    public final ProgressBar progressBar;
    public final TextView percentText;
    public final TextView versionText;
    public final TextView agreementText;

    public SplashBinding(ConstraintLayout root, MaterialButton actionButton, ProgressBar progressBar,
                         TextView percentText, TextView versionText, TextView agreementText) {
        this.root = root;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.versionText = versionText;
        this.agreementText = agreementText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
