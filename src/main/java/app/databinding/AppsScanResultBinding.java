/*
 * Holds the app locker scan result's views, inflated from fragment_apps_scan_result. The
 * constructor finds the four child views by id itself, so there is no separate bind step.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telmefen.abcleaner.R;

/**
 * The app locker's scan result (AppsScanResultFragment, layout fragment_apps_scan_result): the
 * "apps found" count, the high-use apps line, the continue button and the back button.
 */
public final class AppsScanResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView foundText;
    public final TextView title;
    public final View continueButton;
    public final View backButton;

    /**
     * findViewById returns null for an id the layout lacks, and nothing here checks the results,
     * so a missing view appears only when its field is used. backButton is the view with id
     * avatar.
     */
    private AppsScanResultBinding(ConstraintLayout root) {
        this.root = root;
        this.foundText = root.findViewById(R.id.tvFound);
        this.title = root.findViewById(R.id.title);
        this.continueButton = root.findViewById(R.id.bContinue);
        this.backButton = root.findViewById(R.id.avatar);
    }

    public static AppsScanResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_apps_scan_result, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new AppsScanResultBinding((ConstraintLayout) view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
