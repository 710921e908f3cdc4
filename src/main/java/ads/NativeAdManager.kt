package ads

import com.telmefen.abcleaner.app.AbCleanerApp
import com.telmefen.abcleaner.fragments.ResultFragment
import app.wrapper.DelegatingCallback
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import io.appmetrica.analytics.AppMetrica

/**
 * The Yandex native ad of the result screen (one per process, held by AbCleanerApp): the loader
 * for [adUnitId], whether a load runs ([loading]), the last loaded ad ([nativeAd]) and the result
 * screen showing it ([listener]).
 */
class NativeAdManager(val adUnitId: String) {

    var listener: ResultFragment? = null

    var loading = false

    var nativeAd: NativeAd? = null

    val adLoader: NativeAdLoader by lazy { NativeAdLoader(AbCleanerApp.instance) }

    val eventListener: NativeAdEventListener = object : NativeAdEventListener {
        override fun onAdClicked() {
            AppMetrica.reportEvent("max_native_click")
        }

        override fun onLeftApplication() {}

        override fun onReturnedToApplication() {}

        override fun onImpression(impressionData: Any?) {
            AppMetrica.reportEvent("max_native_show")
        }
    }

    /** Whether a load runs, under the name DelegatingCallback uses. */
    var isLoading: Boolean
        @JvmName("isLoadingFlag") get() = loading
        @JvmName("setLoadingFlag") set(value) {
            loading = value
        }

    /** The result screen showing the ad, under the name DelegatingCallback uses. */
    val resultFragment: ResultFragment?
        get() = listener

    /** Takes each load's outcome and binds a loaded ad into the attached result screen. */
    val loadListener: NativeAdLoadListener = DelegatingCallback(this)
}
