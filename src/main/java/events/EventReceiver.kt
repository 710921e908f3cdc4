package events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.monitor.NotificationHelper

/**
 * Receiver of the foreground service for device events: kind 0 gets power and battery-low
 * broadcasts, kind 1 gets package added/removed broadcasts. Either event refreshes the
 * quick-access panel notification (when the user keeps it on).
 */
class EventReceiver(private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        NotificationHelper.showForegroundNotificationIfEnabled(context)
    }
}
