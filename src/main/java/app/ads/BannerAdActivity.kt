/*
 * Base activity that owns a MAX banner view and its container, and ties loading and auto-refresh
 * to the activity lifecycle and to the container's visibility. setupBannerContainer finds the
 * container by id. If the container has no children yet, it posts a DualArgRunnable; otherwise it
 * shows the container and loads. onAdLoaded starts auto-refresh once, and the autoRefreshing flag
 * keeps loadAdIfVisible from issuing loads while refresh runs. A load failure or onPause stops
 * refresh, a failure also hides the container, and onResume loads again. adView is never assigned
 * in this class, so until it is set, the load, refresh and destroy calls do nothing.
 */
package app.ads

import analytics.EventTracker

import ads.dispatch.DualArgRunnable

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

import io.appmetrica.analytics.AppMetrica

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telmefen.abcleaner.R

abstract class BannerAdActivity :
    AppCompatActivity(),
    MaxAdViewAdListener,
    MaxAdRevenueListener,
    MaxAdRequestListener {

    var bannerContainer: FrameLayout? = null
    var adView: MaxAdView? = null

    /**
     * True from the first successful load until the next pause or load failure. It keeps refresh
     * from starting twice and stops manual loads over a refreshing banner.
     */
    var autoRefreshing = false

    fun loadAdIfVisible() {
        // Skips loads while the activity is below STARTED, for example before onStart or after
        // onStop.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        if (autoRefreshing) return
        val container = bannerContainer ?: return
        if (container.visibility == View.VISIBLE) {
            adView?.loadAd()
        }
    }

    fun pauseAutoRefresh() {
        if (!autoRefreshing) return
        adView?.apply {
            // The extra parameter is set before stopAutoRefresh so the SDK can pause immediately.
            // The flag is cleared only inside apply, so with a null adView it stays true.
            setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            stopAutoRefresh()
            autoRefreshing = false
        }
    }

    fun setupBannerContainer() {
        // The lookup runs only while the container is still null. A thrown NullPointerException is
        // logged and leaves it null, and setup then ends at the next line.
        if (bannerContainer == null) {
            try {
                bannerContainer = findViewById(R.id.banner_container)
            } catch (e: NullPointerException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        val container = bannerContainer ?: return
        if (container.childCount == 0) {
            // An empty container is handed, with this activity, to a DualArgRunnable posted to the
            // view's message queue. The method returns without showing the container or loading.
            container.post(DualArgRunnable(27, this, container))
            return
        }

        bannerContainer?.visibility = View.VISIBLE
        loadAdIfVisible()
    }

    // -------- MaxAdViewAdListener

    override fun onAdLoaded(ad: MaxAd) {
        // A load that completes after destruction releases the view instead of starting refresh or
        // reporting success.
        if (isDestroyed) {
            adView?.destroy()
            return
        }
        adView?.let {
            if (!autoRefreshing) {
                it.startAutoRefresh()
                autoRefreshing = true
            }
        }
        AppMetrica.reportEvent("max_banner_load_ok")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        AppMetrica.reportEvent("max_banner_show")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        EventTracker.reportError(error)
        // Stopping refresh and hiding the container means loadAdIfVisible will not load again
        // until the container is made visible, for example by setupBannerContainer.
        pauseAutoRefresh()
        bannerContainer?.let {
            if (it.visibility == View.VISIBLE) it.visibility = View.GONE
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        AppMetrica.reportEvent("max_banner_click")
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        EventTracker.reportError(error)
    }

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdExpanded(ad: MaxAd) {}

    override fun onAdCollapsed(ad: MaxAd) {}

    // -------- MaxAdRevenueListener

    override fun onAdRevenuePaid(ad: MaxAd) {
        // Passes this activity as the Context that the reporter uses to reach the AppLovin SDK
        // instance.
        AdRevenueReporter.reportAdRevenue(this, ad)
    }

    // -------- MaxAdRequestListener

    override fun onAdRequestStarted(adUnitId: String) {}

    // -------- методы жизненного цикла

    override fun onResume() {
        super.onResume()
        loadAdIfVisible()
    }

    override fun onPause() {
        super.onPause()
        pauseAutoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner view after the framework's own teardown has run.
        adView?.destroy()
    }
}
