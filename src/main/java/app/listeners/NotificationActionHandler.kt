/*
 * Runs one of three actions on the main activity, picked by the mode fixed at construction and fed
 * an untyped parameter on each invoke. Modes 0 and 1 take a list of NotificationItem and do
 * nothing while notificationService is null: mode 0 cancels or handles notifications, mode 1
 * prunes the service's blocked list. Any other mode reports an analytics event, then shows the
 * secondary interstitial or reloads it.
 */
package app.listeners

import app.notifications.NotificationUtils
import android.os.Build
import prefs.AppPreferences
import com.telmefen.abcleaner.activities.MainActivity
import com.telmefen.abcleaner.services.NotificationManagerService
import com.applovin.mediation.ads.MaxInterstitialAd
import io.appmetrica.analytics.AppMetrica
import app.notifications.NotificationItem

class NotificationActionHandler(private val activity: MainActivity, private val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(param: Any?): Unit = with(activity) {
        when (mode) {

            0 -> {

                val notifications: MutableList<NotificationItem> = param as MutableList<NotificationItem>

                val nm: NotificationManagerService = notificationService ?: return@with
                notifications.forEach { notification ->
                    if (notification.notification.isClearable && notification.isChecked) nm.cancelNotification(notification.notification.key)
                    // An ongoing item reaches exactly one of the two handlers, chosen by its
                    // checked flag, even after the cancel above when it is also clearable; below
                    // API 26 ongoing items get no extra handling.
                    if (notification.notification.isOngoing && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (notification.isChecked) NotificationUtils.handleAggressiveOngoing(nm, notification.notification.key) else NotificationUtils.handleRegularOngoing(nm, notification.notification.key)
                    }
                }

            }

            1 -> {

                val blockedNotifications: MutableList<NotificationItem> = param as MutableList<NotificationItem>
                val nm: NotificationManagerService = notificationService ?: return@with
                val list: MutableList<NotificationItem> = nm.blockedNotifications

                val size: Int = list.size

                // Example: a blocked list of 5 with two matching keys ends at 3, so the size check
                // below pushes the list to the settings view model; with no matches nothing is
                // sent.
                blockedNotifications.forEach { row ->

                    list.removeIf { listItem ->
                        row.notification.key == listItem.notification.key
                    }

                }

                if (list.size != size) nm.listener?.let { (it as MainActivity).getSettingsViewModel().updateNotifications(list) }

            }

            else -> {

                val placementId = param as String
                val preferences = AppPreferences.getInterstitialController()
                AppMetrica.reportEvent("max_inter_try")
                // If the secondary ad is absent or not ready, reloadAd runs instead of showing
                // anything.
                if ((preferences.secondary as MaxInterstitialAd?)?.isReady == true) (preferences.secondary as MaxInterstitialAd?)?.showAd(activity) else preferences.reloadAd(activity)

            }

        }
    }

}
