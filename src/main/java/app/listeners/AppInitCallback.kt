package app.listeners

import C2.NotificationHelper
import androidx.activity.result.ActivityResultCallback
import b5.AppPreferences
import com.telmefen.abcleaner.activities.MainActivity
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

class AppInitCallback(private val activity: MainActivity) : ActivityResultCallback<Boolean>, AppLovinSdk.SdkInitializationListener {

    /**
     * A denied permission leaves the notification helper unstarted and does nothing else.
     */
    override fun onActivityResult(isGranted: Boolean): Unit = with(activity) {
        if (!isGranted) return@with
        NotificationHelper.start(applicationContext)

    }

    /**
     * Loading the interstitial here means the request starts only after the ad SDK reports it is
     * initialized.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration): Unit = with(activity) {
        // AppLovin SDK инициализирован, запрашиваем интерстишл
        AppPreferences.getInterstitialController().reloadAd(this)
    }

}
