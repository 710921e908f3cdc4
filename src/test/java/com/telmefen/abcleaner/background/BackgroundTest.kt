/*
 * Tests the app's background side under Robolectric: the foreground panel service, the reminder
 * alarm and the threat notification it posts, the boot receiver's work, the forced-notification
 * worker, push messages, and where a panel tap leads. Assertions read shadows of the notification
 * and alarm managers after the app code acts. Helpers drain the queue of started services, pick
 * out the reminder alarm, and wait on off-thread work by idling the main looper in a loop. Each
 * test first grants the notification permission; afterwards the default time zone and the database
 * singleton are put back so later tests start afresh.
 */
package com.telmefen.abcleaner.background

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.monitor.NotificationHelper
import com.telmefen.abcleaner.AppTestRunner
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.Screens
import com.telmefen.abcleaner.activities.MainActivity
import com.telmefen.abcleaner.activities.NotificationActivity
import com.telmefen.abcleaner.app.AbCleanerApp
import com.telmefen.abcleaner.data.AbCleanerDb
import com.telmefen.abcleaner.receivers.AlarmReceiver
import com.telmefen.abcleaner.services.ForceNotificationSenderWorker
import com.telmefen.abcleaner.services.ForegroundAbService
import com.telmefen.abcleaner.services.MyFirebaseMessagingService
import java.time.Duration
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences

/** The quick-access panel, reminders, threat notifications, boot, workers and push messages. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class BackgroundTest {

    /**
     * A getter rather than a stored value, so every access reads the current test's application;
     * the two shadows below are re-fetched the same way.
     */
    private val app: AbCleanerApp get() = RuntimeEnvironment.getApplication() as AbCleanerApp
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    /**
     * Captured when JUnit creates the test instance, before any test changes the zone, so restore
     * can put it back.
     */
    private val defaultZone = TimeZone.getDefault()

    @Before
    fun allowNotifications() {
        // Android 13 and later block posting notifications without this permission, so it is
        // granted before each test.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun restore() {
        TimeZone.setDefault(defaultZone)
        // Closing the static INSTANCE and setting it to null makes the next database access open a
        // new one instead of reusing this test's.
        val instance = AbCleanerDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AbCleanerDb?)?.close()
        instance.set(null, null)
    }

    /**
     * Runs every task already due on the main looper, such as broadcast receivers and posted
     * callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The reminder alarm (WorkManager keeps an alarm of its own). */
    private fun reminder() = alarms.scheduledAlarms.singleOrNull {
        // singleOrNull gives null when no alarm or more than one targets AlarmReceiver, so the
        // non-null checks also catch a duplicated reminder.
        shadowOf(it.operation).savedIntent.component?.className == AlarmReceiver::class.java.name
    }

    /**
     * nextStartedService removes each intent as it returns it, so the list holds only services
     * started since the previous call, and null ends the sequence.
     */
    private fun startedServices() = generateSequence { shadowOf(app).nextStartedService }.toList()

    @Test
    fun panelServiceShowsNotification21WhoseFourAreasOpenMainActivityWithTheirItem() {
        // This only requests the start; Robolectric records the intent, and the service is then
        // built and run from it.
        NotificationHelper.start(app)
        val started = startedServices().single { it.component?.className == ForegroundAbService::class.java.name }
        // create and startCommand run the lifecycle a real start would, after which the service's
        // foreground notification can be read from its shadow.
        val controller = Robolectric.buildService(ForegroundAbService::class.java, started).create().startCommand(0, 1)
        val shadow = shadowOf(controller.get())
        assertEquals(21, shadow.lastForegroundNotificationId)
        val declared = app.packageManager.getServiceInfo(ComponentName(app, ForegroundAbService::class.java), 0)
        // Both the manifest declaration and the running service must use the special-use type.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE, declared.foregroundServiceType)
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE, controller.get().foregroundServiceType)
        val panel = shadow.lastForegroundNotification
        assertEquals("quick_access_panel", panel.channelId)
        // Inflating the RemoteViews into a real view tree makes each area clickable; a click sends
        // that area's pending intent, recorded as the app's next started activity.
        val view = panel.contentView.apply(app, FrameLayout(app))
        val areas = mapOf(R.id.hazard_left to "Security", R.id.hazard_right to "Storage",
            R.id.hazard_left_middle to "AntiSpam", R.id.hazard_right_middle to "DeviceState")
        for ((id, item) in areas) {
            view.findViewById<View>(id)!!.performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, opened.component?.className)
            assertEquals(item, opened.getStringExtra("threat_name"))
            assertEquals("origin_panel", opened.getStringExtra("origin"))
        }
        // Starting the panel also left exactly one reminder alarm behind.
        assertNotNull(reminder())
        controller.destroy()
        // Destroying the service takes notification 21 away.
        assertNull(notifications.getNotification(21))
    }

    /** Schedules a reminder with the clock showing [hour]:30 local time; returns the alarm's local time. */
    private fun reminderAt(hour: Int): Calendar {
        val now = System.currentTimeMillis()
        // Epoch milliseconds count UTC time, so this is the minute of the UTC day, from 0 to 1439.
        val utcMinutes = (now / 60_000 % (24 * 60)).toInt()
        // For example, at 10:00 UTC (minute 600) with hour 3 the offset is 210 - 600 = -390
        // minutes, so local time reads 03:30 plus the current seconds.
        TimeZone.setDefault(SimpleTimeZone((hour * 60 + 30 - utcMinutes) * 60_000, "test"))
        // Each round schedules again; the !! below then also shows the new alarm replaced the
        // previous round's instead of sitting beside it.
        NotificationHelper.scheduleReminder(app)
        val trigger = reminder()!!.triggerAtTime
        assertTrue(trigger > now && trigger - now <= 24 * 3600_000L)
        // Calendar.getInstance uses the default zone just set, so the hour read from it is local.
        return Calendar.getInstance().apply { timeInMillis = trigger }
    }

    @Test
    fun reminderGoesToTheNextOfNine12_15_18And21AndAfter21ToNineTheNextDay() {
        // Each pair is the current hour (at :30) and the expected alarm hour; 3:30 goes to 9:00
        // the same day, 21:30 and 23:30 to 9:00 the next.
        for ((hour, next) in listOf(3 to 9, 9 to 12, 14 to 15, 20 to 21, 21 to 9, 23 to 9)) {
            val alarm = reminderAt(hour)
            assertEquals("reminder at $hour:30", next, alarm.get(Calendar.HOUR_OF_DAY))
            // Alarms always fall on the hour.
            assertEquals(0, alarm.get(Calendar.MINUTE))
        }
    }

    @Test
    fun alarmPostsAThreatNotificationWhoseScreenSkipsOrOpensTheThreat() {
        NotificationHelper.scheduleReminder(app)
        val alarm = reminder()!!
        // Cancelling before firing means the later reminder() check finds an alarm the receiver
        // scheduled anew, not the one just fired.
        app.getSystemService(AlarmManager::class.java)!!.cancel(alarm.operation!!)
        // Sending the pending intent plays the alarm going off; idle() then runs the receiver.
        alarm.operation!!.send()
        idle()
        val threat = notifications.getNotification(1000)!!
        assertEquals("com.telmefen.cleaner.reminders5", threat.channelId)
        // Both the collapsed and the expanded layouts are custom views.
        assertNotNull(threat.contentView)
        assertNotNull(threat.bigContentView)
        assertNotNull(reminder())

        // The intent behind a tap carries the threat_name that the Next button must pass on.
        val screen = shadowOf(threat.contentIntent).savedIntent
        assertEquals(NotificationActivity::class.java.name, screen.component?.className)
        // Skip and Next are each tried on a fresh activity built from the same intent.
        val skipped = Robolectric.buildActivity(NotificationActivity::class.java, screen).setup().get()
        skipped.findViewById<View>(R.id.btn_notif_skip)!!.performClick()
        assertTrue(skipped.isFinishing)
        // Skipping also removes the posted threat notification.
        assertNull(notifications.getNotification(1000))

        val next = Robolectric.buildActivity(NotificationActivity::class.java, screen).setup().get()
        next.findViewById<View>(R.id.btn_notif_next)!!.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertEquals(screen.getStringExtra("threat_name"), opened.getStringExtra("threat_name"))
        assertEquals("origin_push", opened.getStringExtra("origin"))
        assertTrue(next.isFinishing)
    }

    @Test
    fun bootQueuesThePanelStartAndSchedulesTheReminderUnlessThePanelIsOff() {
        // setPackage makes the broadcast explicit to this app so its boot receiver gets it.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        // Re-queried on every call; singleOrNull stays null until the boot's unique work is
        // enqueued.
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("send_notification_now").get().singleOrNull() }
        waitFor("the boot's work ran") { work()?.state == WorkInfo.State.SUCCEEDED }
        // The unique name is reused on the next boot, so the id tells the second run's work from
        // the first.
        val first = work()!!.id
        assertTrue(startedServices().any { it.component?.className == ForegroundAbService::class.java.name })
        assertNotNull(reminder())

        // commit writes synchronously, so the second boot already sees the panel switched off.
        AppPreferences.getInstance().sharedPreferences.edit().putBoolean("KEY_FOREGROUND_NOTIFICATION_ON", false).commit()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        waitFor("the second boot's work ran") { work()?.let { it.id != first && it.state == WorkInfo.State.SUCCEEDED } == true }
        // Only starts since the earlier startedServices() call are seen, as that call drained the
        // queue.
        assertTrue(startedServices().none { it.component?.className == ForegroundAbService::class.java.name })
    }

    @Test
    fun forceNotificationWorkerPostsAThreatNotification() {
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.Builder(ForceNotificationSenderWorker::class.java).build())
        // waitFor throws if notification 1000 has not appeared within its tries.
        waitFor("the worker posted") { notifications.getNotification(1000) != null }
    }

    @Test
    fun pushMessageWithANotificationPartPostsItOpeningHealthScore() {
        deliverPush(Intent().putExtra("from", "sender"))
        // A message with only a sender and no notification extras posts nothing.
        assertTrue(notifications.allNotifications.isEmpty())

        deliverPush(Intent().putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Phone check").putExtra("gcm.n.body", "Tap to scan"))
        val posted = notifications.allNotifications.single()
        assertEquals("Phone check", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Tap to scan", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The channel must exist, since Android 8 and later do not show a notification on a
        // missing channel.
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(posted.channelId))
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertEquals("HealthScore", opens.getStringExtra("threat_name"))
        assertEquals("origin_fcm", opens.getStringExtra("origin"))
    }

    /**
     * Delivers a high-priority push as Play services does: Firebase's receiver starts the messaging
     * service (run here, as Robolectric starts none), which handles it on its own thread.
     */
    private fun deliverPush(extras: Intent) {
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtras(extras))
        var started: Intent? = null
        // The assignment keeps the intent, because polling removes it from the queue.
        waitFor("the push started the service") { started = shadowOf(app).nextStartedService; started != null }
        assertEquals(MyFirebaseMessagingService::class.java.name, started!!.component?.className)
        // Built from the recorded intent so the service sees the message's extras.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java, started).create().startCommand(0, 1).get()
        // The service stops itself once the message is handled, which marks the end of handling.
        waitFor("the push was handled") { shadowOf(service).isStoppedBySelf }
    }

    /** Runs the main looper while work on other threads goes on, until [test] holds. */
    private fun waitFor(what: String, test: () -> Boolean) {
        // Up to 500 rounds of idle, check and a 10 ms sleep, about five seconds of sleeping before
        // the AssertionError names what never happened.
        repeat(500) {
            idle()
            // The check comes right after idling, so whatever other threads posted to the main
            // looper has already run.
            if (test()) return
            Thread.sleep(10)
        }
        throw AssertionError(what)
    }

    private fun findText(view: View, text: String): View? {
        // Only a shown TextView matches, ignoring case, so a hidden view with the same text is
        // skipped.
        if (view.isShown && view is TextView && text.equals(view.text.toString(), true)) return view
        // Searches depth-first through children in order; the first match wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun tappedNotificationLeadsFromHomeToItsThreatsScan() {
        // The same extras the panel's DeviceState area sends.
        val tap = Intent(app, MainActivity::class.java).putExtra("threat_name", "DeviceState").putExtra("origin", "origin_panel")
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val visited = ArrayList<Pair<Int, String?>>()
        // Added before the splash runs, so every destination from the start is recorded along with
        // its nextDestination argument.
        Navigation.findNavController(activity, R.id.main_nav_host)
            .addOnDestinationChangedListener { _, destination, args -> visited += destination.id to args?.getString("nextDestination") }
        Screens.awaitSplashScan(activity)
        // idleFor advances the looper's virtual clock six seconds, running the delayed tasks due,
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        findText(activity.window.decorView, "Continue")!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val home = visited.indexOfFirst { it.first == R.id.mainScreen }
        assertTrue("reached home: $visited", home >= 0)
        // The destination right after home must be progressFragment carrying nextDestination
        // FakeBoost.
        assertEquals(R.id.progressFragment to "FakeBoost", visited[home + 1])
    }
}
