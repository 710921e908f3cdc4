/*
 * After the broadcast arrives, makes sure the foreground service gets started and re-arms the
 * reminder. Below Android 12 the receiver starts the service itself. On every version it enqueues
 * ForegroundStarterWorker, which acts only on 12 and later, so each version starts the service
 * once.
 */
package com.telmefen.abcleaner.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.monitor.NotificationHelper
import com.telmefen.abcleaner.services.ForegroundStarterWorker
import prefs.AppPreferences

class OnBootCompletedBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val app = context.applicationContext
            // The preference defaults to true, so a missing key counts as on.
            if (AppPreferences.get().preferences.getBoolean("KEY_FOREGROUND_NOTIFICATION_ON", true)) {
                NotificationHelper.startForegroundAbService(app)
            }
        }
        val worker = OneTimeWorkRequest.Builder(ForegroundStarterWorker::class.java).build()
        val workManager = WorkManager.getInstance(context)
        // With KEEP, an existing request under this name stays and the new one is dropped, so
        // repeated broadcasts queue at most one.
        val work = workManager.beginUniqueWork(
            "send_notification_now", ExistingWorkPolicy.KEEP, worker
        )
        work.enqueue()
        NotificationHelper.scheduleReminder(context)
    }
}
