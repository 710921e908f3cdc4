/*
 * Converts a MAX ad's paid-revenue event into an AppMetrica AdRevenue record, with the amount in
 * US dollars, and then passes the same amount as a float to PermissionUtils.reportUnsentPrice. The
 * MAX ad format is mapped to an AppMetrica ad type first. Null ads are dropped. JSON syntax or
 * null-pointer exceptions thrown while building or reporting go to Crashlytics instead of reaching
 * the caller.
 */
package app.ads

import app.support.PermissionUtils

import android.content.Context

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinSdk
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import io.appmetrica.analytics.AdRevenue
import io.appmetrica.analytics.AdType
import io.appmetrica.analytics.AppMetrica

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Currency

object AdRevenueReporter {
    /**
     * Formats are compared by label, not by instance. Rewarded and rewarded-interstitial both map
     * to REWARDED, and any format not listed falls back to OTHER.
     */
    fun toAdType(format: MaxAdFormat): AdType {
        return when {
            format.label == MaxAdFormat.BANNER.label -> AdType.BANNER
            format.label == MaxAdFormat.MREC.label -> AdType.MREC
            format.label == MaxAdFormat.INTERSTITIAL.label -> AdType.INTERSTITIAL
            format.label == MaxAdFormat.REWARDED.label ||
                format.label == MaxAdFormat.REWARDED_INTERSTITIAL.label -> AdType.REWARDED
            format.label == MaxAdFormat.NATIVE.label -> AdType.NATIVE
            else -> AdType.OTHER
        }
    }

    fun reportAdRevenue(context: Context, ad: MaxAd?) {
        if (ad == null) return

        val revenue = ad.revenue
        val countryCode = AppLovinSdk.getInstance(context).configuration.countryCode

        val networkName = ad.networkName
        val adUnitId = ad.adUnitId
        val adFormat = ad.format
        val placement = ad.placement
        val networkPlacement = ad.networkPlacement

        try {
            val gson = Gson()
            val currency = Currency.getInstance("USD")
            // If the ad has no format, the !! below throws before anything is reported, and the
            // NullPointerException handler catches it.
            val adRevenue = AdRevenue.newBuilder(revenue, currency)
                .withAdNetwork(networkName)
                .withAdType(toAdType(adFormat!!))
                .withAdUnitId(adUnitId)
                .withAdUnitName(placement)
                .build()

            AppMetrica.reportAdRevenue(adRevenue)
            // Runs only when the AppMetrica call returned without throwing; the Double revenue is
            // narrowed to Float here.
            PermissionUtils.reportUnsentPrice(revenue.toFloat())
        } catch (e: JsonSyntaxException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: NullPointerException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
