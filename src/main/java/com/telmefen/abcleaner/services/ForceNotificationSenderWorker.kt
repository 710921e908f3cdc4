/*
 * Background work that shows one threat notification through NotificationHelper and always reports
 * success, so WorkManager never retries it.
 */
package com.telmefen.abcleaner.services

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.monitor.NotificationHelper

class ForceNotificationSenderWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): ListenableWorker.Result {
        NotificationHelper.showRandomThreatNotification(applicationContext)
        return ListenableWorker.Result.success()
    }
}
