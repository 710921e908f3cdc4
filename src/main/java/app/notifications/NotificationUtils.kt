package app.notifications

import android.os.Build
import android.service.notification.NotificationListenerService
import androidx.annotation.RequiresApi

/**
 * Ongoing notifications cannot be cancelled by a listener, only snoozed (API 26+): the cleaner
 * hides those the user chose for a day, and others for an hour.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationUtils {

    const val AGGRESSIVE_SNOOZE_MS = 24 * 60 * 60 * 1000L
    const val REGULAR_SNOOZE_MS = 60 * 60 * 1000L

    @JvmStatic
    fun handleAggressiveOngoing(service: NotificationListenerService, key: String) {
        service.snoozeNotification(key, AGGRESSIVE_SNOOZE_MS)
    }

    @JvmStatic
    fun handleRegularOngoing(service: NotificationListenerService, key: String) {
        service.snoozeNotification(key, REGULAR_SNOOZE_MS)
    }
}
