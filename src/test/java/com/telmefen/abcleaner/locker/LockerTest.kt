package com.telmefen.abcleaner.locker

import android.Manifest
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.diagnostics.AppsViewModel
import app.pattern.PatternUtils
import app.ui.ActionMainToProgressArgs
import com.andrognito.patternlockview.PatternLockView
import com.telmefen.abcleaner.AppTestRunner
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.activities.AppLockerActivity
import com.telmefen.abcleaner.activities.MainActivity
import com.telmefen.abcleaner.app.AbCleanerApp
import com.telmefen.abcleaner.data.AbCleanerDb
import com.telmefen.abcleaner.data.AbCleanerDbKt
import com.telmefen.abcleaner.data.entities.LockedApp
import com.telmefen.abcleaner.services.ForegroundAbService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import android.content.DialogInterface
import org.robolectric.shadows.ShadowSettings
import prefs.AppPreferences
import java.time.Duration

/** The app locker (pattern, locked apps, lock screen from the service) and the app manager lists. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class LockerTest {
    private val app = RuntimeEnvironment.getApplication() as AbCleanerApp
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun installAppsAndStart() {
        closeDatabase()
        app.deleteDatabase(AbCleanerDbKt.DATABASE_NAME)
        app.onCreate()
        for (name in listOf("com.whatsapp", "org.example.notes")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; publicSourceDir = "/dev/null" }
            })
        }
        setUsageAccess(AppOpsManager.MODE_ALLOWED)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        run(6)
        nav().navigate(R.id.action_splashFragment_to_ScanProgressFragment, Bundle().apply { putString("nextDestination", "Main") })
        run(10)
        assertEquals(R.id.mainScreen, here())
    }

    @After
    fun closeDatabase() {
        val instance = AbCleanerDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AbCleanerDb?)?.close()
        instance.set(null, null)
    }

    private fun run(seconds: Int) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds.toLong()))

    /** Runs the main looper until the work of the IO threads shows. */
    private fun waitFor(what: String, test: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (test()) return
            Thread.sleep(10)
        }
        throw AssertionError("never happened: $what")
    }

    private fun setUsageAccess(mode: Int) = shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)

    private fun nav(): NavController = Navigation.findNavController(activity, R.id.main_nav_host)
    private fun here() = nav().currentDestination!!.id
    private fun current(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun open(screen: String) {
        nav().popBackStack(R.id.mainScreen, false)
        run(1)
        nav().navigate(ActionMainToProgressArgs(screen))
        run(12)
    }

    /** Drags a finger over the dots with these ids (row * 3 + column) of the pattern view. */
    private fun draw(view: PatternLockView, vararg dots: Int) {
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, dot: Int) {
            val x = view.paddingLeft + (dot % 3 + 0.5f) * (view.width - view.paddingLeft - view.paddingRight) / 3
            val y = view.paddingTop + (dot / 3 + 0.5f) * (view.height - view.paddingTop - view.paddingBottom) / 3
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        touch(MotionEvent.ACTION_DOWN, dots.first())
        dots.forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, dots.last())
        run(1)
    }

    /** The saved pattern as the app reads it (a Room LiveData, loaded while observed). */
    private val saved by lazy { AbCleanerApp.repository.savedLockPattern.also { live -> live.observeForever { } } }

    private fun savedPattern(): String? = saved.value?.let { PatternUtils.patternDotsToString(it.patternMetadata.pattern) }

    private fun savePattern(vararg dots: Int) = runBlocking {
        AbCleanerApp.repository.saveNewCreatedPattern(dots.map { PatternLockView.Dot.of(it / 3, it % 3) })
    }

    /** The app list of the screen on show (its only RecyclerView). */
    private fun list(): RecyclerView = generateSequence(listOf(current().requireView())) { level ->
        level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }
            .ifEmpty { null }
    }.flatten().filterIsInstance<RecyclerView>().first()

    @Test
    fun patternDrawnTwiceIsSavedAndADifferentSecondOneIsRefused() {
        open("CreateLockPattern")
        assertEquals(R.id.createLockPatternFragment, here())
        val view = activity.findViewById<PatternLockView>(R.id.patternLockView)!!
        val status = activity.findViewById<TextView>(R.id.subtitle)!!
        assertEquals(activity.getString(R.string.draw_pattern), status.text.toString())
        assertNull(savedPattern())
        draw(view, 0, 1, 2, 5)
        assertEquals(activity.getString(R.string.repeat_pattern), status.text.toString())
        draw(view, 0, 3, 6)
        assertEquals(activity.getString(R.string.draw_pattern_mismatch), status.text.toString())
        assertNull(savedPattern())

        draw(view, 0, 1, 2, 5)
        draw(view, 0, 1, 2, 5)
        assertEquals(activity.getString(R.string.pattern_saved), status.text.toString())
        waitFor("pattern saved") { savedPattern() == "0125" }
        activity.findViewById<View>(R.id.bContinue)!!.performClick()
        run(2)
        assertEquals(R.id.appLockerFragment, here())
    }

    @Test
    fun enteredPatternShakesWhenWrongAndOpensTheLockerWhenRight() {
        savePattern(4, 5, 8)
        open("EnterLockPattern")
        assertEquals(R.id.enterLockPatternFragment, here())
        val view = activity.findViewById<PatternLockView>(2131362974)!!
        waitFor("saved pattern loaded") { savedPattern() == "458" }
        draw(view, 4, 5)
        assertEquals(activity.getString(R.string.message_pattern_wrong), activity.findViewById<TextView>(2131363281)!!.text.toString())
        assertEquals(R.id.enterLockPatternFragment, here())
        draw(view, 4, 5, 8)
        run(2)
        assertEquals(R.id.appLockerFragment, here())
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun scanResultCountsTheAppsAndAsksForUsageAccessThenOverlayBeforeTheLocker() {
        setUsageAccess(AppOpsManager.MODE_ERRORED)
        ShadowSettings.setCanDrawOverlays(false)
        open("AppsScanResult")
        assertEquals(R.id.appsScanResultFragment, here())
        waitFor("apps counted") { text(R.id.tvFound) == activity.getString(R.string.message_high_use_apps_found_fmt, 2) }
        assertEquals(activity.getString(R.string.message_high_use_apps_generator_fmt, "1"), text(R.id.title))
        for ((action, grant) in listOf<Pair<String, () -> Unit>>(
            Settings.ACTION_USAGE_ACCESS_SETTINGS to { setUsageAccess(AppOpsManager.MODE_ALLOWED) },
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION to { ShadowSettings.setCanDrawOverlays(true) })) {
            if (action == Settings.ACTION_USAGE_ACCESS_SETTINGS) activity.findViewById<View>(R.id.bContinue)!!.performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            run(1)
            assertEquals(action, generateSequence { shadowOf(app).nextStartedActivity }.last().action)
            grant()
            controller.pause().stop()
            run(1)
            controller.restart().start().resume()
            run(2)
        }
        assertEquals(R.id.appLockerFragment, here())
    }

    @Test
    fun lockingAnAppInTheListPersistsIt() {
        open("AppsScanResult")
        waitFor("apps counted") { text(R.id.tvFound) == activity.getString(R.string.message_high_use_apps_found_fmt, 2) }
        val scanned = ViewModelProvider(activity)[AppsViewModel::class.java].appsLive.value
        activity.findViewById<View>(R.id.bContinue)!!.performClick()
        run(2)
        assertEquals(R.id.appLockerFragment, here())
        // The locker loads the apps again: its list, not the scan's, is the one the clicks change.
        waitFor("apps listed") { ViewModelProvider(activity)[AppsViewModel::class.java].appsLive.value !== scanned && list().adapter!!.itemCount == 2 }
        run(1)
        // The list may be bound again, so the row is looked up before each click.
        fun row() = (0 until list().childCount).map { list().getChildAt(it) }
            .first { r -> "com.whatsapp" in r.findTextViews() }
        row().performClick()
        waitFor("whatsapp locked") { runBlocking { AbCleanerApp.repository.getLockedApps() }.map { it.packageName } == listOf("com.whatsapp") }
        run(1)
        row().performClick()
        waitFor("whatsapp unlocked") { runBlocking { AbCleanerApp.repository.getLockedApps() }.isEmpty() }
    }

    private fun View.findTextViews(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findTextViews() }
        else -> emptyList()
    }

    @Test
    fun lockedAppInTheForegroundBringsTheLockScreenAndTheRightPatternLetsItThrough() {
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == ForegroundAbService::class.java.name }
        savePattern(0, 4, 8)
        runBlocking { AbCleanerApp.repository.lockApp(LockedApp("com.whatsapp")) }
        val service = Robolectric.buildService(ForegroundAbService::class.java, started).create().startCommand(0, 1).get()
        waitFor("monitor running") { service.serviceJob != null }
        shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
            .addEvent("com.whatsapp", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND)
        var lockIntent: Intent? = null
        waitFor("lock screen started") {
            lockIntent = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == AppLockerActivity::class.java.name }
            lockIntent != null
        }
        assertEquals("com.whatsapp", lockIntent!!.getStringExtra("KEY_PACKAGE_NAME"))

        val lock = Robolectric.buildActivity(AppLockerActivity::class.java, lockIntent).setup().get()
        waitFor("saved pattern loaded") { savedPattern() == "048" }
        val view = lock.findViewById<PatternLockView>(2131362974)!!
        draw(view, 0, 1, 2)
        assertFalse(lock.isFinishing)
        assertTrue(AppPreferences.getInstance().isLockEnabled("com.whatsapp"))
        draw(view, 0, 4, 8)
        assertTrue(lock.isFinishing)
        assertFalse(AppPreferences.getInstance().isLockEnabled("com.whatsapp"))
    }

    @Test
    fun eachAppManagerTypeListsItsApps() {
        shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
            .addEvent("org.example.notes", System.currentTimeMillis() - 60_000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        for ((screen, count) in listOf("AppManager" to 2, "BatteryConsumers" to 1, "SpamApps" to 2, "AppUninstaller" to 2)) {
            open(screen)
            assertEquals(screen, R.id.appManagerFragment, here())
            waitFor("$screen lists $count") { list().adapter!!.itemCount == count }
        }
        run(1)
        list().getChildAt(0).performClick()
        run(1)
        val uninstall = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.action)
    }
}
