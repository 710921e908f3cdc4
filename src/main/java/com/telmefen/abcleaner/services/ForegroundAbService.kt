/*
 * Runs a long-lived foreground service with a quick-access notification while it listens for
 * screen, power, battery and package broadcasts. onCreate registers the three receivers, starts
 * state setup and LockedAppsWatcher on an IO coroutine, and posts the notification. onDestroy
 * unregisters those same receivers and cancels the notification by DEFAULT_ID. onStartCommand
 * posts the notification again on every start and asks to be sticky. startForegroundNotification
 * chooses the foreground call by API level; on Android 12+ it records a refused start and stops
 * the service.
 */
package com.telmefen.abcleaner.services

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.monitor.AppStateInitializer
import app.monitor.LockedAppsWatcher
import app.monitor.NotificationHelper
import events.EventReceiver
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import screen.ScreenReceiver

class ForegroundAbService : LifecycleService() {

    companion object {
        /**
         * The same id is used by every startForeground call and by the cancel in onDestroy, so the
         * notification is replaced rather than duplicated and is removed with the service.
         */
        const val DEFAULT_ID = 21
    }

    var serviceJob: Job? = null
    /**
     * Each receiver is created once per instance, so onDestroy unregisters the exact objects that
     * onCreate registered.
     */
    val screenReceiver = ScreenReceiver(this, 1)
    val powerReceiver = EventReceiver(0)
    val packageReceiver = EventReceiver(1)
    /**
     * Reading lazyState.value runs AppStateInitializer once; onCreate reads it on the IO
     * dispatcher, off the main thread.
     */
    val lazyState = lazy(AppStateInitializer)


    /**
     * Binding is not offered. super.onBind still runs so that LifecycleService sees its lifecycle
     * event.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val sf = IntentFilter(Intent.ACTION_SCREEN_ON)
        sf.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(screenReceiver, sf)
        val ef = IntentFilter()
        ef.addAction(Intent.ACTION_POWER_CONNECTED)
        ef.addAction(Intent.ACTION_POWER_DISCONNECTED)
        ef.addAction(Intent.ACTION_BATTERY_LOW)
        registerReceiver(powerReceiver, ef)
        val pf = IntentFilter()
        pf.addAction(Intent.ACTION_PACKAGE_ADDED)
        pf.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        pf.addDataScheme("package")
        registerReceiver(packageReceiver, pf)
        // lifecycleScope is cancelled when the service is destroyed, and this coroutine is
        // cancelled with it.
        lifecycleScope.launch(Dispatchers.IO) {
            lazyState.value
            LockedAppsWatcher(this@ForegroundAbService).start()
        }
        // Comes last in onCreate. A service started with startForegroundService must call
        // startForeground soon, or the system stops the app.
        startForegroundNotification()
    }

    override fun onDestroy() {
        unregisterReceiver(screenReceiver)
        unregisterReceiver(powerReceiver)
        unregisterReceiver(packageReceiver)
        NotificationManagerCompat.from(this).cancel(DEFAULT_ID)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startForegroundNotification()
        // START_STICKY: if the process is killed, the system recreates the service and may call
        // this with a null intent, which is why intent is nullable.
        return START_STICKY
    }

    fun startForegroundNotification() {
        val notification = NotificationHelper.buildQuickAccessNotification(this)
        // On Android 12+ a refused start is reported and the service stops itself
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                when {
                    // Android 14+ requires a foreground service type; special use is passed here.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                        ServiceCompat.startForeground(
                            this,
                            DEFAULT_ID, notification,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                        )
                    }

                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        ServiceCompat.startForeground(
                            this,
                            DEFAULT_ID, notification,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE
                        )

                    }

                    else -> {
                        startForeground(DEFAULT_ID, notification)
                    }
                }
            } catch (e: RuntimeException) {
                // On Android 12+ a start from the background can throw instead of starting. The
                // exception is reported and the service stops itself instead of crashing.
                FirebaseCrashlytics.getInstance().recordException(e)
                stopSelf()
            }
        } else {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                    ServiceCompat.startForeground(
                        this,
                        DEFAULT_ID, notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                    )
                }

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    ServiceCompat.startForeground(
                        this,
                        DEFAULT_ID, notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE
                    )

                }

                else -> {
                    startForeground(DEFAULT_ID, notification)
                }
            }
        }
    }

    fun cancelServiceJob(message: String) {
        // When serviceJob is null nothing is cancelled, and the field ends null in both cases.
        serviceJob?.cancel(CancellationException(message))
        serviceJob = null
    }
}
