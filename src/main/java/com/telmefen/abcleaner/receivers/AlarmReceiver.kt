/*
 * On each alarm broadcast, schedules the next reminder and then shows a threat notification, both
 * through NotificationHelper.
 */
package com.telmefen.abcleaner.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.monitor.NotificationHelper

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        NotificationHelper.scheduleReminder(context)
        NotificationHelper.showRandomThreatNotification(context)
    }
}
