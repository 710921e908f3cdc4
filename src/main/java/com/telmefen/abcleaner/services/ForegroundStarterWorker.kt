/*
 * Starts the foreground service from WorkManager on Android 12 and later, when the preference is
 * on or unset. On older versions it does nothing, because the boot receiver starts the service
 * there. It always reports success.
 */
package com.telmefen.abcleaner.services

import android.content.Context
import android.os.Build
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.monitor.NotificationHelper
import prefs.AppPreferences

class ForegroundStarterWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): ListenableWorker.Result {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (AppPreferences.get().preferences.getBoolean("KEY_FOREGROUND_NOTIFICATION_ON", true)) {
                NotificationHelper.startForegroundAbService(applicationContext)
            }
        }
        return ListenableWorker.Result.success()
    }
}
