/*
 * Acts as a notification listener. When the spam-blocker preference is on, it cancels other apps'
 * clearable notifications and keeps a list of them for the UI. Otherwise, and on every removal, it
 * sends the current clearable notifications to the attached listener, which is cast to
 * MainActivity and reached through its settings view model. Binding with any action other than the
 * listener one returns NotificationBinder. onCreate runs WhiteListWatcher in an IO scope that
 * onDestroy cancels.
 */
package com.telmefen.abcleaner.services

import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.monitor.NotificationBinder
import app.monitor.NotificationListener
import app.monitor.WhiteListWatcher
import app.notifications.NotificationItem
import com.telmefen.abcleaner.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import prefs.AppPreferences

class NotificationManagerService : NotificationListenerService() {

    /**
     * While this is null, posts and removals update no UI.
     */
    var listener: NotificationListener? = null
    lateinit var serviceScope: CoroutineScope
    /**
     * Grows for the lifetime of the service, and the whole list is passed to the UI each time it
     * changes.
     */
    val blockedNotifications = arrayListOf<NotificationItem>()
    val binder = NotificationBinder(this)
    /**
     * Empty by default, so while the blocker is on, every other package's clearable notifications
     * are cancelled.
     */
    var excludedPackages: List<String> = emptyList()

    /**
     * Keeps notifications from other packages that are clearable, or on Android 8+ clearable or
     * ongoing. If the listener is not connected and the call throws SecurityException, the result
     * is an empty list.
     */
    fun getClearableNotifications(): ArrayList<StatusBarNotification> {
        var notes = arrayOf<StatusBarNotification>()
        try {
            notes = getActiveNotifications() ?: notes
        } catch (ignore: SecurityException) {
        }
        val res = arrayListOf<StatusBarNotification>()
        for (note in notes) {
            if (note.packageName == packageName) continue
            var clearable = note.isClearable
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                clearable = clearable || note.isOngoing
            }
            if (clearable) res += note
        }
        return res
    }

    override fun onBind(intent: Intent): IBinder? {
        // The system binds with SERVICE_INTERFACE and must get the listener binder; any other
        // action gets the app's own binder.
        return if (NotificationListenerService.SERVICE_INTERFACE == intent.action) {
            super.onBind(intent)
        } else {
            binder
        }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        // The app's own notifications are never blocked or reported.
        if (packageName == sbn.packageName) return
        if (AppPreferences.get().preferences.getBoolean("spam_blocker_enabled", false) && sbn.isClearable && packageName != sbn.packageName && !excludedPackages.contains(
                sbn.packageName
            )
        ) {
            try {
                cancelNotification(sbn.key)
            } catch (ignore: SecurityException) {
            }
            var shouldAdd = true
            for (note in blockedNotifications) {
                // Same key and post time mean the same posting. A repost under the same key with a
                // new post time is added as a new entry.
                if (note.notification.key == sbn.key && note.notification.postTime == sbn.postTime) {
                    shouldAdd = false
                }
            }
            if (shouldAdd) {
                blockedNotifications.add(NotificationItem(sbn))
                listener?.let { l ->
                    (l as MainActivity).getSettingsViewModel()
                        .addBlocked(blockedNotifications)
                }
            }
        } else {
            listener?.let { l ->
                val notes = getClearableNotifications()
                (l as MainActivity).getSettingsViewModel()
                    .updateClearable(notes)
            }
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        listener?.let { l ->
            val notes = getClearableNotifications()
            (l as MainActivity).getSettingsViewModel().updateClearable(notes)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // With SupervisorJob, one failed child does not cancel the scope. It must be set here,
        // before onDestroy reads the lateinit field.
        serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        serviceScope.launch {
            WhiteListWatcher(this@NotificationManagerService).start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel()
    }

}
