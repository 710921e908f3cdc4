/*
 * Receives the installed-app list and pushes it into the fragment's app manager adapter. Kind 0
 * always shows the whole list. Any other kind does the same unless the fragment is in Killer mode.
 * In that mode the list is narrowed to installed apps found in usage events from the last twelve
 * hours.
 */
package app.ui

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import app.applist.AppItem
import util.ManagerType
import com.telmefen.abcleaner.fragments.AppManagerFragment
import kotlin.jvm.internal.Lambda

class AppManagerUpdater(
    private val fragment: AppManagerFragment,
    private val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val installedList = p1 as List<AppItem>
                val manager = fragment
                val listAdapter = manager.appManagerAdapter
                listAdapter.apps = installedList
                // The whole list is replaced, so notifyDataSetChanged redraws every row.
                listAdapter.notifyDataSetChanged()
                Unit
            }
            else -> {
                val installedList = p1 as List<AppItem>
                val manager = fragment
                if (manager.managerType == ManagerType.Killer) {
                    val now = System.currentTimeMillis()
                    val context = fragment.requireContext()
                    val usageStatsManager = context.getSystemService("usagestats") as UsageStatsManager
                    // Only apps with usage events in the last 12 hours, excluding this app
                    val events = usageStatsManager.queryEvents(now - 12 * 60 * 60 * 1000L, now)
                    val event = UsageEvents.Event()
                    // The linked set keeps the order in which apps are first seen and drops
                    // repeats. For example, three events for one package add that app only once.
                    val recentlyUsedApps = linkedSetOf<AppItem>()
                    while (events.hasNextEvent()) {
                        events.getNextEvent(event)
                        val packageName = event.packageName
                        if (packageName != fragment.requireContext().packageName) {
                            // Each event scans the whole installed list. Packages that are not in
                            // the list are skipped.
                            val foundApp = installedList.firstOrNull { it.packageName == packageName }
                            if (foundApp != null) recentlyUsedApps.add(foundApp)
                        }
                    }
                    val listAdapter = fragment.appManagerAdapter
                    // The list comes out ordered by each app's first event in the window.
                    listAdapter.apps = recentlyUsedApps.toList()
                    listAdapter.notifyDataSetChanged()
                } else {
                    val listAdapter = fragment.appManagerAdapter
                    listAdapter.apps = installedList
                    listAdapter.notifyDataSetChanged()
                }
                Unit
            }
        }
    }
}
