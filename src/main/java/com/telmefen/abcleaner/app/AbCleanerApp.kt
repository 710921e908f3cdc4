/*
 * Activates AppMetrica analytics in every process the app runs in, then works out the current
 * process name. It sets up the repository, ad controllers and referrer tracking only when that
 * name equals the package name. The companion keeps those objects as lateinit singletons. A read
 * before onCreate sets them, or from a secondary process where they are never set, throws
 * UninitializedPropertyAccessException.
 */
package com.telmefen.abcleaner.app

import app.ads.InterstitialAdController
import ads.NativeAdManager
import android.app.Application
import android.os.Build
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.data.AbCleanerDb
import com.telmefen.abcleaner.data.AbCleanerRepository
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.coroutines.MainScope

class AbCleanerApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // The instance is assigned first so appContext works for anything called later in this
        // method.
        instance = this
        val configBuilder = AppMetricaConfig.newConfigBuilder(getString(R.string.yandex_app_metrica_key))
        AppMetrica.activate(this, configBuilder.build())
        AppMetrica.enableActivityAutoTracking(this)

        // API 28 and later expose getProcessName directly. Older versions try ActivityThread by
        // reflection, then the running process list.
        val processName: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getProcessName()
        } else {
            val reflectedName: String? = try {
                val activityThread = Class.forName(
                    "android.app.ActivityThread", false,
                    AbCleanerApp::class.java.classLoader
                )
                // The static currentProcessName is invoked with a null receiver and no arguments.
                // Any reflection failure is caught below and yields null.
                val method = activityThread.getDeclaredMethod("currentProcessName", *arrayOfNulls(0))
                method.isAccessible = true
                val result = method.invoke(null, *arrayOfNulls(0))
                // A non-String result is treated the same as no name.
                if (result is String) result else null
            } catch (ex: Throwable) {
                null
            }
            // without a name from ActivityThread, look up this pid among the running processes
            reflectedName ?: run {
                // If the process list is null, empty or has no entry for this pid, processName
                // stays null. The package comparison then fails and main-process setup is skipped.
                val pid = android.os.Process.myPid()
                val activityManager = getSystemService("activity") as android.app.ActivityManager?
                val processes = activityManager?.runningAppProcesses
                if (!processes.isNullOrEmpty()) {
                    processes.asSequence().filter { it.pid == pid }.map { it.processName }.firstOrNull()
                } else {
                    null
                }
            }
        }

        // Only the process named after the package creates the database, ads and referrer tracker.
        // Other processes keep just the analytics set up above.
        if (packageName == processName) {
            // This scope is handed to the database callback that seeds the white list when the
            // database file is first created.
            val scope = MainScope()
            val database = AbCleanerDb.getDatabase(this, scope)
            repository = AbCleanerRepository(database)

            interstitialAds = InterstitialAdController(this, getString(R.string.ironSource_interstitial_id))
            nativeManager = NativeAdManager(getString(R.string.high_cpc_ad_unit_id))
            app.support.ReferrerTracker().start(this)
        }
    }

    companion object {
        lateinit var instance: AbCleanerApp

        /** The application context (the same object as [instance]). */
        val appContext: android.content.Context
            get() = instance

        lateinit var repository: AbCleanerRepository
        lateinit var interstitialAds: InterstitialAdController
        lateinit var nativeManager: NativeAdManager
    }
}
