/*
 * Checks that the Profile tab's two pie charts sum the bytes saved per cleaner tool: one over the
 * last ten days and one over all time. Events are inserted through the app's repository into a
 * freshly created database. The UI is then driven from the launch screens to the Profile tab, and
 * the chart data is read back from the view tree. The database singleton is closed and cleared by
 * reflection before and after each test so that no events carry over between tests.
 */
package com.telmefen.abcleaner.monitor

import android.view.View
import android.view.ViewGroup
import app.tools.CleanerTool
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telmefen.abcleaner.AppTestRunner
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.Screens
import com.telmefen.abcleaner.app.AbCleanerApp
import com.telmefen.abcleaner.data.AbCleanerDb
import com.telmefen.abcleaner.data.AbCleanerDbKt
import com.telmefen.abcleaner.data.entities.StorageSavedEvent
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Profile tab's two pies of bytes saved: the last 10 days and all time. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ProfileTest {
    private val app = RuntimeEnvironment.getApplication() as AbCleanerApp

    /** The database is a process-wide singleton: each test starts on a new file. */
    @Before
    fun freshDatabase() {
        // Closing first drops any instance an earlier test left open in this process, before its
        // file is deleted.
        closeDatabase()
        app.deleteDatabase(AbCleanerDbKt.DATABASE_NAME)
        // Running onCreate again lets the application set itself up afresh on top of the emptied
        // database.
        app.onCreate()
    }

    @After
    fun closeDatabase() {
        // The static INSTANCE field is opened by reflection. A null value means no database was
        // opened, and closing is skipped.
        val instance = AbCleanerDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AbCleanerDb?)?.close()
        // After this the field no longer holds the closed instance.
        instance.set(null, null)
    }

    /**
     * Each event is dated daysAgo days before now, at the current time of day. The insert is
     * completed inside runBlocking before the method returns.
     */
    private fun saved(daysAgo: Int, tool: CleanerTool, bytes: Long) = runBlocking {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysAgo) }
        AbCleanerApp.repository.insert(StorageSavedEvent(calendar = day, workName = tool, bytesSaved = bytes))
    }

    /**
     * A depth-first walk, so the charts come back in view-tree order. That order decides which pie
     * is compared with which expected list.
     */
    private fun charts(view: View): List<PieChart> = when (view) {
        is PieChart -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { charts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun chartsSumTheSavedBytesPerToolSplitAtTenDays() {
        // Days 0 and 9 fall inside the ten-day window. Days 11 and 40 count only toward all time.
        saved(0, CleanerTool.Junk, 1_000)
        saved(9, CleanerTool.Junk, 2_000)
        saved(9, CleanerTool.Duplicates, 500)
        saved(11, CleanerTool.Junk, 4_000)
        saved(40, CleanerTool.Blurred, 8_000)

        val screens = Screens()
        screens.continueToHome()
        screens.activity.findViewById<BottomNavigationView>(R.id.container)!!.selectedItemId = R.id.profileFragment
        // Waits until both charts exist and each holds a single non-empty data set, since the data
        // may not be there when the tab first opens.
        screens.runUntil { charts(screens.activity.window.decorView).let { it.size == 2 && it.all { it.data?.dataSets?.single()?.entries?.isNotEmpty() == true } } }

        val pies = charts(screens.activity.window.decorView).map { chart ->
            chart.data.dataSets.single().entries.map { it.label.substringBefore(' ') to it.value.toLong() }
        }
        // Ten days: Junk is 1,000 + 2,000 = 3,000, with Duplicates at 500. All time adds the
        // day-11 Junk (7,000 in total) and the 8,000 Blurred.
        assertEquals(listOf(listOf("Junk" to 3_000L, "Duplicates" to 500L),
            listOf("Junk" to 7_000L, "Duplicates" to 500L, "Blurred" to 8_000L)), pies)
    }
}
