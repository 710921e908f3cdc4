/*
 * Holds the antivirus screen's views for AntivirusFragment, which finds most of them itself and
 * passes them to the constructor; only the six risk-app views are looked up here, inside the
 * dialog container. The three Group fields let whole sets of views be shown or hidden with one
 * visibility call each. Nothing is inflated and no argument is checked, so each passed-in field is
 * exactly the reference the caller gave.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telmefen.abcleaner.R;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

/**
 * Views of the antivirus screen (layout fragment_antivirus). AntivirusFragment looks the views up
 * and passes them in; the risk-app dialog's own rows are found inside riskAppDialog.
 */
public final class AntivirusBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton bDeleteAll;
    public final TextView dialogAction1;
    public final TextView dialogAction2;
    public final TextView dialogAction3;
    /**
     * Each of these Groups hands its visibility to every view it references in the
     * ConstraintLayout, so setting one Group's visibility changes that whole set of views at once.
     */
    public final Group grDeletionProgress;
    public final Group grResults;
    public final Group grScanning;
    public final ImageButton imageButton;
    public final ImageView imageView;
    /**
     * Scan and deletion progress use two separate ring indicators, so progress set on one never
     * moves the other.
     */
    public final CircularProgressIndicator scanProgress;
    public final CircularProgressIndicator deletionProgress;
    public final FrameLayout riskAppDialog;
    public final RecyclerView permissionsList;
    public final ExpandableRecyclerView resultsList;
    public final ImageView shield1;
    public final ImageView shield2;
    public final ImageView shield3;
    public final TextView scanPercentText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView statusText;
    public final TextView hintText;
    public final TextView deletionText;
    public final TextView bottomText;
    public final TextView selectedCountText;
    /**
     * The six riskApp fields are not constructor parameters; the constructor fills them at its end
     * by searching inside riskAppDialog.
     */
    public final ImageView riskAppIcon;
    public final TextView riskAppName;
    public final TextView riskAppPackage;
    public final TextView riskAppVersion;
    public final TextView riskAppUpdated;
    public final TextView riskAppSize;

    /**
     * Twenty-seven views are taken by position, and many neighbours share a type, such as the
     * TextViews and the three shields. Swapping two of them still compiles but binds each view to
     * the other's field, so keep the order when adding a view.
     */
    public AntivirusBinding(ConstraintLayout root, MaterialButton bDeleteAll, TextView dialogAction1,
            TextView dialogAction2, TextView dialogAction3, Group grDeletionProgress, Group grResults,
            Group grScanning, ImageButton imageButton, ImageView imageView,
            CircularProgressIndicator scanProgress, CircularProgressIndicator deletionProgress,
            FrameLayout riskAppDialog, RecyclerView permissionsList, ExpandableRecyclerView resultsList,
            ImageView shield1, ImageView shield2, ImageView shield3, TextView scanPercentText,
            TextView titleText, TextView subtitleText, TextView detailText, TextView statusText,
            TextView hintText, TextView deletionText, TextView bottomText, TextView selectedCountText) {
        this.root = root;
        this.bDeleteAll = bDeleteAll;
        this.dialogAction1 = dialogAction1;
        this.dialogAction2 = dialogAction2;
        this.dialogAction3 = dialogAction3;
        this.grDeletionProgress = grDeletionProgress;
        this.grResults = grResults;
        this.grScanning = grScanning;
        this.imageButton = imageButton;
        this.imageView = imageView;
        this.scanProgress = scanProgress;
        this.deletionProgress = deletionProgress;
        this.riskAppDialog = riskAppDialog;
        this.permissionsList = permissionsList;
        this.resultsList = resultsList;
        this.shield1 = shield1;
        this.shield2 = shield2;
        this.shield3 = shield3;
        this.scanPercentText = scanPercentText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.deletionText = deletionText;
        this.bottomText = bottomText;
        this.selectedCountText = selectedCountText;
        // ViewBindings.findChildViewById returns null when no view under riskAppDialog carries the
        // id, so any of these six fields can be null.
        this.riskAppIcon = ViewBindings.findChildViewById(riskAppDialog, R.id.riskAppIcon);
        this.riskAppName = ViewBindings.findChildViewById(riskAppDialog, R.id.riskAppName);
        this.riskAppPackage = ViewBindings.findChildViewById(riskAppDialog, R.id.riskAppPackage);
        this.riskAppVersion = ViewBindings.findChildViewById(riskAppDialog, R.id.riskAppVersion);
        this.riskAppUpdated = ViewBindings.findChildViewById(riskAppDialog, R.id.riskAppUpdated);
        this.riskAppSize = ViewBindings.findChildViewById(riskAppDialog, R.id.riskAppSize);
    }

    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, so callers get the root
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
