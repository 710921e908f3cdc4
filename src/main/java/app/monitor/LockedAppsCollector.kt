/*
 * Receives each new locked-app list, stores it in the service's shared state, and starts or stops
 * the usage monitor to match. An empty list cancels the service job. A non-empty list launches
 * UsageMonitorLoop on the main dispatcher, but only when no job is already running, so repeated
 * lists never start a second loop.
 */
package app.monitor

import androidx.lifecycle.lifecycleScope
import com.telmefen.abcleaner.data.entities.LockedApp
import com.telmefen.abcleaner.services.ForegroundAbService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class LockedAppsCollector(private val service: ForegroundAbService) {

    suspend fun collect(lockedApps: List<LockedApp>) {
        val state = service.lazyState.value
        state.lockedApps = lockedApps
        if (lockedApps.isEmpty()) {
            service.cancelServiceJob("List is empty")
        } else if (service.serviceJob == null) {
            service.serviceJob = service.lifecycleScope.launch(Dispatchers.Main) {
                UsageMonitorLoop(service).run(this)
            }
        }
    }

}
