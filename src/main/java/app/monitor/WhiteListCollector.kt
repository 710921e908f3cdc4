package app.monitor

import com.telmefen.abcleaner.data.entities.WhiteListedApp
import com.telmefen.abcleaner.services.NotificationManagerService

/** Keeps the spam blocker's excluded packages in step with the whitelist table. */
class WhiteListCollector(private val service: NotificationManagerService) {

    suspend fun collect(whiteListedApps: List<WhiteListedApp>) {
        service.excludedPackages = whiteListedApps.map { it.packageName }
    }

}
