/*
 * Polls usage events while the given coroutine scope is active and opens AppLockerActivity
 * whenever a locked app moves to the foreground. Each pass reads the locked list and last query
 * time from the service's shared state. It then queries events since the previous pass and sleeps
 * DELAY before the next one. The loop ends by cancelling the service job once usage access or
 * overlay permission is missing.
 */
package app.monitor

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import prefs.AppPreferences
import app.support.PermissionUtils
import com.telmefen.abcleaner.activities.AppLockerActivity
import com.telmefen.abcleaner.services.ForegroundAbService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.max

class UsageMonitorLoop(private val service: ForegroundAbService) {

    /**
     * The scope passed in must belong to the coroutine running this method, since its isActive
     * ends the loop; delay also throws when that coroutine is cancelled.
     */
    @Suppress("DEPRECATION")
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            if (!PermissionUtils.hasUsageStatsAccess(service) || !PermissionUtils.hasOverlayPermission(service)) {
                service.cancelServiceJob("don't have permissions")
                break
            }
            val state = service.lazyState.value
            val currentTime = System.currentTimeMillis()
            // Continue from the previous pass, looking back at most USAGE_STATS_DURATION
            val start = max(currentTime - USAGE_STATS_DURATION, state.lastQueryTime)
            // Storing currentTime now makes the next pass start where this query ended, so no
            // window is scanned twice. Example: with lastQueryTime 10000 and a pass at 10650,
            // start is max(8850, 10000) = 10000.
            state.lastQueryTime = currentTime
            val usageStatsManager = service.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val usageEvents: UsageEvents = usageStatsManager.queryEvents(start, currentTime)
            // A single Event object is refilled by getNextEvent for every entry instead of
            // allocating one per event.
            val usageEvent = UsageEvents.Event()
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(usageEvent)
                if (usageEvent.eventType == EVENT_TYPE) {
                    val packageName = usageEvent.packageName!!
                    val shouldBeLocked = state.lockedApps.any { it.packageName == packageName }
                    // An app gets the lock screen only if it is in the current locked list and its
                    // per-package lock preference is on.
                    if (shouldBeLocked && AppPreferences.getInstance().isLockEnabled(packageName)) {
                        val intent = Intent(service, AppLockerActivity::class.java).apply {
                            putExtra("KEY_PACKAGE_NAME", usageEvent.packageName)
                            // A service context may start an activity only with
                            // FLAG_ACTIVITY_NEW_TASK.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        service.startActivity(intent)
                    }
                }
            }
            delay(DELAY)
        }
    }

    companion object {
        private const val EVENT_TYPE = UsageEvents.Event.MOVE_TO_FOREGROUND
        /**
         * Both values are milliseconds: look back at most 1.8 s per pass, and wait 0.6 s between
         * passes.
         */
        private const val USAGE_STATS_DURATION = 1800L
        private const val DELAY = 600L
    }

}
