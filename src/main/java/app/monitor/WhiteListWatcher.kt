/*
 * Feeds the stored white-listed apps into one WhiteListCollector for the notification service.
 * collectLatest cancels an unfinished collect when a newer list arrives.
 */
package app.monitor

import prefs.AppPreferences
import com.telmefen.abcleaner.services.NotificationManagerService
import kotlinx.coroutines.flow.collectLatest

@Suppress("DEPRECATION")
class WhiteListWatcher(private val service: NotificationManagerService) {

    suspend fun start() {
        AppPreferences.getRepository().whiteListedAppsFlow.collectLatest(WhiteListCollector(service)::collect)
    }

}
