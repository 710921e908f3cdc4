package ads.dispatch

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.BannerAdActivity
import com.applovin.mediation.ads.MaxAdView
import com.telmefen.abcleaner.R

/**
 * A runnable with two captured values; [kind] says what they are and what runs. Kind 27
 * (BannerAdActivity.setupBannerContainer, posted on an empty banner container): creates the MAX
 * banner of the activity in the container, shows the container and starts loading.
 */
class DualArgRunnable(private val kind: Int, private val first: Any, private val second: Any) : Runnable {

    override fun run() {
        when (kind) {
            27 -> {
                val activity = first as BannerAdActivity
                val container = second as FrameLayout
                if (activity.isDestroyed || container.childCount > 0) return
                val adView = MaxAdView(activity.getString(R.string.banner_ad_unit_id), activity)
                adView.setListener(activity)
                adView.setRevenueListener(activity)
                adView.setRequestListener(activity)
                val height = activity.resources.getDimensionPixelSize(R.dimen.banner_height)
                adView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                container.addView(adView)
                activity.adView = adView
                container.visibility = View.VISIBLE
                activity.loadAdIfVisible()
            }
        }
    }
}
