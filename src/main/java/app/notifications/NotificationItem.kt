package app.notifications

import android.service.notification.StatusBarNotification

/**
 * A captured status-bar notification in the notification cleaner / spam blocker lists.
 * isChecked marks it selected.
 */
class NotificationItem(val notification: StatusBarNotification) {
    var isChecked: Boolean = false

    /** Whether the item still stands for a posted notification; a new item starts active. */
    var isActive: Boolean = true
}
