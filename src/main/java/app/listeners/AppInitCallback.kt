/*
 * Serves the main activity as two callbacks: a boolean result that, when granted, starts
 * NotificationHelper with the application context, and the AppLovin initialization listener that
 * asks for an interstitial.
 */
package app.listeners

import app.monitor.NotificationHelper
import androidx.activity.result.ActivityResultCallback
import com.telmefen.abcleaner.app.AbCleanerApp
import com.telmefen.abcleaner.activities.MainActivity
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

class AppInitCallback(private val activity: MainActivity) : ActivityResultCallback<Boolean>, AppLovinSdk.SdkInitializationListener {

    override fun onActivityResult(isGranted: Boolean): Unit = with(activity) {
        // On denial the callback returns without any effect.
        if (!isGranted) return@with
        NotificationHelper.start(applicationContext)

    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration): Unit = with(activity) {
        // AppLovin SDK инициализирован, запрашиваем интерстишл
        AbCleanerApp.interstitialAds.reloadAd(this)
    }

}
