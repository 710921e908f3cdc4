/*
 * Holds the views of the result screen as public final fields, set once by the constructor, and
 * hands back the top ConstraintLayout as the ViewBinding root. The getters after getRoot give the
 * native ad its asset views: most of them search nativeBanner's subtree by id on every call, while
 * getMedia and getRating return the stored fader and nativeRating fields. Nothing here inflates a
 * layout or finds the views, so whoever builds the binding must pass views from one inflated
 * layout.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;
import com.telmefen.abcleaner.R;
import com.telmefen.abcleaner.widgets.MyRatingBarContainer;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdView;

/**
 * Views of the step result screen (layout fragment_result; written by start for ResultFragment,
 * which binds them by hand).
 */
public final class FragmentResultBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot to any ViewBinding caller.
     */
    public final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final TextView after1;
    public final TextView after2;
    public final TextView after3;
    public final ImageView beforeArrows;
    public final ImageView beforeButton;
    public final ImageButton ibBack;
    public final ImageView beforeStatus;
    public final ImageView beforeCard;
    public final ImageView beforeStatusIcon;
    public final AppCompatImageView ivNextStep;
    /**
     * Typed as the ad SDK's MediaView; getMedia hands this field out as the native ad's media
     * asset.
     */
    public final MediaView fader;
    public final MyRatingBarContainer nativeRating;
    /**
     * The native ad container: every id-based asset getter below searches only its subtree, so
     * those asset views must sit inside it in the layout.
     */
    public final NativeAdView nativeBanner;
    public final RoundedProgressBar pbHealth;
    public final TextView riskText;
    public final TextView statusText;
    public final TextView title3;
    public final TextView title4;
    public final TextView title2;
    public final TextView title1;
    public final TextView scoreText;
    public final TextView title5;

    /**
     * Only stores each argument as given, with the root first; a view passed in the wrong slot is
     * not caught here and shows up only when that field is used.
     */
    public FragmentResultBinding(ConstraintLayout root,
                                 MaterialButton actionButton,
                                 TextView after1,
                                 TextView after2,
                                 TextView after3,
                                 ImageView beforeArrows,
                                 ImageView beforeButton,
                                 ImageButton ibBack,
                                 ImageView beforeStatus,
                                 ImageView beforeCard,
                                 ImageView beforeStatusIcon,
                                 AppCompatImageView ivNextStep,
                                 MediaView fader,
                                 MyRatingBarContainer nativeRating,
                                 NativeAdView nativeBanner,
                                 RoundedProgressBar pbHealth,
                                 TextView riskText,
                                 TextView statusText,
                                 TextView title3,
                                 TextView title4,
                                 TextView title2,
                                 TextView title1,
                                 TextView scoreText,
                                 TextView title5) {
        this.root = root;
        this.actionButton = actionButton;
        this.after1 = after1;
        this.after2 = after2;
        this.after3 = after3;
        this.beforeArrows = beforeArrows;
        this.beforeButton = beforeButton;
        this.ibBack = ibBack;
        this.beforeStatus = beforeStatus;
        this.beforeCard = beforeCard;
        this.beforeStatusIcon = beforeStatusIcon;
        this.ivNextStep = ivNextStep;
        this.fader = fader;
        this.nativeRating = nativeRating;
        this.nativeBanner = nativeBanner;
        this.pbHealth = pbHealth;
        this.riskText = riskText;
        this.statusText = statusText;
        this.title3 = title3;
        this.title4 = title4;
        this.title2 = title2;
        this.title1 = title1;
        this.scoreText = scoreText;
        this.title5 = title5;
    }

    /**
     * Satisfies ViewBinding by returning the stored root, with no lookup.
     */
    @Override
    public View getRoot() {
        return root;
    }

    // The native ad's asset views inside nativeBanner (the binding DelegatingCallback builds).
    public TextView getAge() {
        // Looks the view up inside nativeBanner on each call instead of keeping it, so the result
        // is null when the ad layout has no view with that id; the other id-based getters below
        // work the same way.
        return nativeBanner.findViewById(R.id.age);
    }

    public TextView getBody() {
        return nativeBanner.findViewById(R.id.body);
    }

    /**
     * The found view is cast to Button on return here, so a view with this id of another class
     * throws ClassCastException in this method.
     */
    public Button getCallToAction() {
        return nativeBanner.findViewById(R.id.call_to_action);
    }

    public TextView getDomain() {
        return nativeBanner.findViewById(R.id.domain);
    }

    public ImageView getFavicon() {
        return nativeBanner.findViewById(R.id.favicon);
    }

    public ImageView getFeedback() {
        return nativeBanner.findViewById(R.id.feedback);
    }

    public ImageView getIcon() {
        return nativeBanner.findViewById(R.id.icon);
    }

    public TextView getPrice() {
        return nativeBanner.findViewById(R.id.price);
    }

    public TextView getReviewCount() {
        return nativeBanner.findViewById(R.id.review_count);
    }

    public TextView getTitle() {
        return nativeBanner.findViewById(R.id.title);
    }

    public TextView getWarning() {
        return nativeBanner.findViewById(R.id.warning);
    }

    /**
     * Returns the fader field rather than searching by id, so every call gives the same view,
     * unlike the lookups above.
     */
    public MediaView getMedia() {
        return fader;
    }

    /**
     * Like getMedia, returns the stored nativeRating field instead of searching nativeBanner.
     */
    public MyRatingBarContainer getRating() {
        return nativeRating;
    }
}
