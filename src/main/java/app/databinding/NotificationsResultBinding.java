package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the notification clean-up summary (layout fragment_notifications_scan_result), named
 * as NotificationsScanResultFragment reads them: button / group are the first and second
 * buttons; emptyText, textView2, progressBar and recyclerView are the four count texts.
 */
public final class NotificationsResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final MaterialButton group;
    public final ImageButton closeButton;
    public final TextView emptyText;
    public final TextView textView2;
    public final TextView progressBar;
    public final TextView recyclerView;

    public NotificationsResultBinding(ConstraintLayout root, MaterialButton button, MaterialButton group,
            ImageButton closeButton, TextView emptyText, TextView textView2, TextView progressBar,
            TextView recyclerView) {
        this.root = root;
        this.button = button;
        this.group = group;
        this.closeButton = closeButton;
        this.emptyText = emptyText;
        this.textView2 = textView2;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
