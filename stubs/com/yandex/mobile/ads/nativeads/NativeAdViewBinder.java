// Stand-in for Yandex Mobile Ads (not served): which views of a NativeAdView show which asset of a native ad.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Records which views of a NativeAdView show which native ad asset; build() checks nothing, so a
 * missing view surfaces only when an ad binds, and the NativeAdLoader stub's ad reads just
 * nativeAdView and titleView, throwing NativeAdException if either is null.
 */
public final class NativeAdViewBinder {
    public final NativeAdView nativeAdView;
    public final TextView ageView, bodyView, callToActionView, domainView, priceView, reviewCountView, sponsoredView, titleView, warningView;
    public final ImageView faviconView, feedbackView, iconView;
    public final MediaView mediaView;
    public final View ratingView;

    private NativeAdViewBinder(Builder b) {
        nativeAdView = b.nativeAdView;
        ageView = b.ageView;
        bodyView = b.bodyView;
        callToActionView = b.callToActionView;
        domainView = b.domainView;
        priceView = b.priceView;
        reviewCountView = b.reviewCountView;
        sponsoredView = b.sponsoredView;
        titleView = b.titleView;
        warningView = b.warningView;
        faviconView = b.faviconView;
        feedbackView = b.feedbackView;
        iconView = b.iconView;
        mediaView = b.mediaView;
        ratingView = b.ratingView;
    }

    public static final class Builder {
        private final NativeAdView nativeAdView;
        private TextView ageView, bodyView, callToActionView, domainView, priceView, reviewCountView, sponsoredView, titleView, warningView;
        private ImageView faviconView, feedbackView, iconView;
        private MediaView mediaView;
        private View ratingView;

        public Builder(NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        public Builder setAgeView(TextView v) { ageView = v; return this; }
        public Builder setBodyView(TextView v) { bodyView = v; return this; }
        public Builder setCallToActionView(TextView v) { callToActionView = v; return this; }
        public Builder setDomainView(TextView v) { domainView = v; return this; }
        public Builder setPriceView(TextView v) { priceView = v; return this; }
        public Builder setReviewCountView(TextView v) { reviewCountView = v; return this; }
        public Builder setSponsoredView(TextView v) { sponsoredView = v; return this; }
        public Builder setTitleView(TextView v) { titleView = v; return this; }
        public Builder setWarningView(TextView v) { warningView = v; return this; }
        public Builder setFaviconView(ImageView v) { faviconView = v; return this; }
        public Builder setFeedbackView(ImageView v) { feedbackView = v; return this; }
        public Builder setIconView(ImageView v) { iconView = v; return this; }
        public Builder setMediaView(MediaView v) { mediaView = v; return this; }
        public <T extends View & Rating> Builder setRatingView(T v) { ratingView = v; return this; }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
