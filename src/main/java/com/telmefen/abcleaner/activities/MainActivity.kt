package com.telmefen.abcleaner.activities

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import app.ads.BannerAdActivity
import app.diagnostics.AppListViewModel
import app.diagnostics.ScanViewModel
import app.listeners.AppInitCallback
import app.listeners.NotificationActionHandler
import app.monitor.NotificationBinder
import app.monitor.NotificationListener
import com.telmefen.abcleaner.services.NotificationManagerService
import com.applovin.sdk.AppLovinSdk
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.fragments.SplashFragment

/**
 * The app's only full screen: hosts the main navigation graph (splash, progress, the bottom
 * navigation shell and the feature screens) in R.id.main_nav_host above the bottom banner
 * (R.id.banner_container). It starts the ad SDK, asks for the notification permission, and
 * receives the outcome of the system's delete confirmations.
 */
class MainActivity : BannerAdActivity(), NotificationListener {

    val scanViewModel: ScanViewModel by viewModels()

    /** Notification lists of the cleaner and the spam blocker, fed by the listener service. */
    @get:JvmName("settingsViewModelLazy")
    private val settingsViewModel: AppListViewModel by viewModels()

    internal fun getSettingsViewModel(): AppListViewModel = settingsViewModel

    /** The notification listener service while this activity is bound to it. */
    var notificationService: NotificationManagerService? = null

    /**
     * The local binding to the listener service: once connected, the service reports its lists
     * to this activity's settings view model, starting with the current ones.
     */
    private val notificationConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val service = (binder as? NotificationBinder)?.service ?: return
            notificationService = service
            service.listener = this@MainActivity
            settingsViewModel.updateClearable(service.getClearableNotifications())
            settingsViewModel.addBlocked(service.blockedNotifications)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            notificationService = null
        }
    }

    private val initCallback = AppInitCallback(this)

    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), initCallback)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The splash screen starts its scan only once the ad SDK reports it is initialized: when
        // its view is made if the SDK already is, else here once the SDK reports it (after the
        // view was made, and only if no scan has started).
        AppLovinSdk.getInstance(this).initializeSdk { configuration ->
            initCallback.onSdkInitialized(configuration)
            val splash = supportFragmentManager.findFragmentById(R.id.main_nav_host)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
            if (splash?.view != null && !scanViewModel.scanning && !scanViewModel.scanFinished) scanViewModel.startScan("splash")
        }
        setContentView(R.layout.activity_main)
        // The cleaner's and the spam blocker's removal requests go to the bound listener service.
        settingsViewModel.selected.observe(this, NotificationActionHandler(this, 0)::invoke)
        settingsViewModel.itemsToRemove.observe(this, NotificationActionHandler(this, 1)::invoke)
        // A finished scan step shows the interstitial of its placement (or loads one).
        scanViewModel.interstitialEvent.observe(this, NotificationActionHandler(this, 2)::invoke)
        bindService(Intent(this, NotificationManagerService::class.java), notificationConnection, BIND_AUTO_CREATE)
        if (savedInstanceState == null) {
            handleIntent()
        }
        // Notifications need a runtime permission from Android 13; below it they are allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        } else {
            initCallback.onActivityResult(true)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent()
    }

    /**
     * Takes the threat a notification or the quick-access panel was opened for (extra
     * `threat_name`, a CleanerItem name) as the category the home screen starts, and removes the
     * notification it came from (extra `notification_id`).
     */
    fun handleIntent() {
        val intent = intent ?: return
        intent.getStringExtra("threat_name")?.let { scanViewModel.title = it }
        val notificationId = intent.getIntExtra("notification_id", -1)
        if (notificationId != -1) {
            NotificationManagerCompat.from(this).cancel(notificationId)
        }
    }

    override fun onDestroy() {
        notificationService?.listener = null
        notificationService = null
        unbindService(notificationConnection)
        super.onDestroy()
    }

    /** Shows the bottom banner once the main screens are reached. */
    fun showBottomNavbar() {
        setupBannerContainer()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Delete confirmations (duplicates 11, screenshots 12, blurred 13, files 15) go to the
        // screen waiting for them.
        scanViewModel.onDeleteRequestResult(requestCode, resultCode == RESULT_OK)
    }
}
