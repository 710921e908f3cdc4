package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telmefen.abcleaner.R;

/**
 * The app locker's scan result (AppsScanResultFragment, layout fragment_apps_scan_result):
 * icon = the "apps found" count, title = the high-use apps line, checkBox = the continue button,
 * subtitle = the back button (the field names the fragment reads).
 */
public final class AppsScanResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView icon;
    public final TextView title;
    public final View checkBox;
    public final View subtitle;

    private AppsScanResultBinding(ConstraintLayout root) {
        this.root = root;
        this.icon = root.findViewById(R.id.tvFound);
        this.title = root.findViewById(R.id.title);
        this.checkBox = root.findViewById(R.id.bContinue);
        this.subtitle = root.findViewById(R.id.avatar);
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
