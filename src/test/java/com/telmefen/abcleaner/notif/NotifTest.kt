/*
 * Drives the notification cleaner and the spam blocker under Robolectric, with one
 * NotificationManagerService instance standing in for the system's bound listener. Setup clears
 * the database, records the service as an enabled listener, installs a fake "Chat" app, and routes
 * bindService for the service's component to that instance's binder. It then starts MainActivity
 * and taps Continue to reach the main screen. Each test posts notifications into the shadow
 * listener's active list and calls onNotificationPosted itself, so the service and the screens
 * read the same list. Teardown destroys the service and closes and clears the database singleton.
 */
package com.telmefen.abcleaner.notif

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.notifications.NotificationItem
import com.telmefen.abcleaner.AppTestRunner
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.Screens
import com.telmefen.abcleaner.activities.MainActivity
import com.telmefen.abcleaner.app.AbCleanerApp
import com.telmefen.abcleaner.data.AbCleanerDb
import com.telmefen.abcleaner.data.AbCleanerDbKt
import com.telmefen.abcleaner.fragments.HomeFragment
import com.telmefen.abcleaner.fragments.MainFragment
import com.telmefen.abcleaner.fragments.NotificationCleanerFragment
import com.telmefen.abcleaner.fragments.SpamBlockerFragment
import com.telmefen.abcleaner.services.NotificationManagerService
import core.CleanerFeature
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNotificationListenerService
import java.time.Duration

/** The notification cleaner and the spam blocker, from Home with the listener service bound. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class NotifTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var serviceController: ServiceController<NotificationManagerService>
    private lateinit var service: NotificationManagerService
    private lateinit var activity: MainActivity

    @Before
    fun startWithTheServiceBound() {
        // Dropping the database file keeps rows written by an earlier test out of this one.
        app.deleteDatabase(AbCleanerDbKt.DATABASE_NAME)
        // The setting holds "package/class" entries; this entry marks the app's listener as
        // granted, the same grant RoutingTest writes to let the notification manager card open.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            app.packageName + "/" + NotificationManagerService::class.java.name)
        installApp("com.example.chat", "Chat")
        // create() runs only onCreate; the controller is kept so teardown can destroy the service.
        serviceController = Robolectric.buildService(NotificationManagerService::class.java).create()
        service = serviceController.get()
        // From here on, any bindService to this component connects to the very service instance
        // the tests post into.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, NotificationManagerService::class.java), service.binder)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screens.awaitSplashScan(activity)
        // Time on the paused main looper is virtual, so these waits cost nothing and only fire
        // tasks posted with delays up to that span.
        run(6)
        onScreen("Continue")!!.performClick()
        run(10)
        assertEquals(R.id.mainScreen, here())
    }

    @After
    fun closeDatabase() {
        serviceController.destroy()
        // The database singleton lives in a static INSTANCE field; it is closed and nulled so the
        // next test opens a fresh database rather than reusing a connection to the deleted file.
        val instance = AbCleanerDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AbCleanerDb?)?.close()
        instance.set(null, null)
    }

    /**
     * idleFor moves the main looper clock forward and runs every task due within that span; run(0)
     * runs only what is already due.
     */
    private fun run(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Lets the IO threads (Room, the whitelist watcher) catch up until [done] holds. */
    private fun awaitIo(done: () -> Boolean) {
        // 200 rounds of 50 ms give about ten real seconds; run(0) between sleeps delivers results
        // that background threads posted to the main thread.
        for (i in 0 until 200) {
            if (done()) return
            Thread.sleep(50)
            run(0)
        }
        assertTrue("timed out", done())
    }

    /**
     * There are two nested nav hosts: main_nav_host in the activity for whole screens, and
     * nav_host inside MainFragment, which holds Home.
     */
    private fun nav() = Navigation.findNavController(activity, R.id.main_nav_host)
    private fun here() = nav().currentDestination!!.id
    private fun current(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun home() = (current() as MainFragment).childFragmentManager.findFragmentById(R.id.nav_host)!!
        .childFragmentManager.primaryNavigationFragment as HomeFragment

    private fun find(view: View, test: (View) -> Boolean): View? {
        // isShown is false for every view under a hidden parent, so the depth-first search never
        // matches inside hidden subtrees.
        if (view.isShown && test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun onScreen(text: String) = find(activity.window.decorView) { it is TextView && it.text.toString() == text }

    private fun installApp(pkg: String, label: String) {
        val info = PackageInfo().apply {
            packageName = pkg
            // nonLocalizedLabel is what the package manager returns as the app label, so the
            // settings list shows "Chat".
            applicationInfo = ApplicationInfo().apply { packageName = pkg; name = label; nonLocalizedLabel = label }
        }
        shadowOf(app.packageManager).installPackage(info)
    }

    /** Another app posts a notification; the system tells the listener. */
    private fun post(pkg: String, id: Int, title: CharSequence, intent: PendingIntent? = null): StatusBarNotification {
        val notification = Notification.Builder(app, "channel").setContentTitle(title).setContentIntent(intent)
            .setSmallIcon(android.R.drawable.ic_dialog_info).build()
        // The shadow only adds the notification to the active list and returns its key; the posted
        // callback is made by hand on the next line.
        val key = Shadow.extract<ShadowNotificationListenerService>(service).addActiveNotification(pkg, id, notification)
        val sbn = service.activeNotifications.first { it.key == key }
        service.onNotificationPosted(sbn)
        run(1)
        return sbn
    }

    private fun active() = service.activeNotifications.map { it.packageName }

    private fun rows(list: RecyclerView): List<View> {
        // Measuring unspecified and laying out in a 1000x2000 box makes the list bind a holder for
        // each position; a position left unbound would fail the !! below.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun openFeature(feature: CleanerFeature, screen: Int) {
        // Twelve seconds cover the hop through the progress screen before the destination is
        // checked.
        home().onFeatureClicked(feature)
        run(12)
        assertEquals(screen, here())
    }

    @Test
    fun cleanerListsOtherAppsNotificationsAndClearsTheSelectedOnes() {
        val ad = post("com.example.ads", 1, "Big sale")
        post("com.example.chat", 2, "New message")
        postStyledWithCancelledIntent("com.example.gone", 3)
        openFeature(CleanerFeature.NotificationCleaner, R.id.networkNotificationsFragment)
        val cleaner = current() as NotificationCleanerFragment
        // All three posts count, including the one from the app that is not installed.
        assertEquals("Notifications: 3", cleaner.binding!!.textView.text.toString())
        val list = cleaner.binding!!.recyclerView
        // Tapping the row whose intent was cancelled must leave the screen unchanged.
        tapRowOf(list, "com.example.gone", R.id.networkNotificationsFragment)
        val adRow = rows(list).first { find(it) { v -> v is TextView && v.text == "Big sale" } != null }
        (find(adRow) { it is CheckBox } as CheckBox).performClick()

        cleaner.binding!!.bDelete.performClick()
        run(1)
        // Delete cancels only the checked "Big sale" notification; the other two stay active.
        assertEquals(setOf("com.example.chat", "com.example.gone"), active().toSet())
        // The system's removal callback is delivered by hand, as it was for posting.
        service.onNotificationRemoved(ad)
        run(15)
        assertEquals(R.id.notificationsScanResultFragment, here())
        assertNotNull(onScreen("Notifications cleaned: 1"))
        onScreen("Continue")!!.performClick()
        run(2)
        assertEquals(R.id.resultFragment, here())
    }

    /** A styled title is no plain string, so an app that is gone shows its package; its cancelled intent does nothing. */
    private fun postStyledWithCancelledIntent(pkg: String, id: Int) {
        // Using id as the request code gives each post its own PendingIntent instead of reusing
        // one with an equal Intent.
        val intent = PendingIntent.getActivity(app, id, Intent(app, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        post(pkg, id, SpannableString("Styled"), intent)
        // Cancelling after posting leaves the notification holding a dead intent.
        intent.cancel()
    }

    private fun tapRowOf(list: RecyclerView, pkg: String, screen: Int) {
        // The row is found by package name because an uninstalled app has no label to show.
        rows(list).first { find(it) { v -> v is TextView && v.text == pkg } != null }.performClick()
        run(1)
        assertEquals(screen, here())
    }

    @Test
    fun blockerCancelsAndListsNonWhitelistedNotificationsOnly() {
        openFeature(CleanerFeature.NotificationManager, R.id.spamBlockerFragment)
        activity.findViewById<View>(R.id.ibInfo)!!.performClick()
        run(1)
        assertEquals(R.id.spamBlockerSettingsFragment, here())
        activity.findViewById<CheckBox>(R.id.cbSpamBlocker)!!.performClick()
        // The checkbox writes the flag to the default preferences file, packageName +
        // "_preferences".
        assertTrue(app.getSharedPreferences(app.packageName + "_preferences", 0).getBoolean("spam_blocker_enabled", false))
        // "com.android.dialer" is on the whitelist the database is seeded with.
        awaitIo { "com.android.dialer" in service.excludedPackages }

        post("com.android.dialer", 1, "Missed call")
        post("com.example.ads", 2, "Win a prize")
        postStyledWithCancelledIntent("com.example.gone", 3)
        // Right after posting, only the whitelisted dialer is still active; the other two were
        // cancelled while being posted.
        assertEquals(listOf("com.android.dialer"), active())
        nav().popBackStack()
        run(1)
        val blocker = current() as SpamBlockerFragment
        val items = blocker.spamAdapter.items as List<NotificationItem>
        // The blocker's list holds exactly the two cancelled notifications.
        assertEquals(setOf("com.example.ads", "com.example.gone"), items.map { it.notification.packageName }.toSet())
        tapRowOf(blocker.binding!!.recyclerView, "com.example.gone", R.id.spamBlockerFragment)

        blocker.binding!!.bDelete.performClick()
        run(1)
        // Delete empties the service's list of blocked notifications.
        assertTrue(service.blockedNotifications.isEmpty())
    }

    @Test
    fun togglingAnAppInTheSettingsListPersistsItsWhitelisting() {
        openFeature(CleanerFeature.NotificationManager, R.id.spamBlockerFragment)
        activity.findViewById<View>(R.id.ibInfo)!!.performClick()
        run(1)
        val list = activity.findViewById<RecyclerView>(R.id.rvSpamSettings)!!
        // The app list loads off the main thread, so the test waits until a "Chat" row is bound.
        awaitIo { rows(list).any { row -> find(row) { v -> v is TextView && v.text == "Chat" } != null } }
        fun toggleIcon(): ImageView {
            // The row is looked up again on each call because a rebind after a toggle can replace
            // its views.
            val row = rows(list).first { find(it) { v -> v is TextView && v.text == "Chat" } != null }
            return find(row) { it is ImageView && it.hasOnClickListeners() } as ImageView
        }
        fun toggle() = toggleIcon().performClick()
        // createdFromResId names the drawable set on the icon: ic_remove once the app is
        // whitelisted, ic_add when it is not.
        fun shown() = shadowOf(toggleIcon().drawable).createdFromResId
        val repository = AbCleanerApp.repository
        // The first emission of the flow is the whitelist as stored at that moment.
        fun whitelisted() = runBlocking { repository.whiteListedAppsFlow.first() }.any { it.packageName == "com.example.chat" }

        toggle()
        // The database, the service's excluded set and the icon must all agree before the wait
        // ends.
        awaitIo { whitelisted() && "com.example.chat" in service.excludedPackages && shown() == R.drawable.ic_remove }
        toggle()
        awaitIo { !whitelisted() && "com.example.chat" !in service.excludedPackages && shown() == R.drawable.ic_add }
        assertFalse(whitelisted())
    }
}
