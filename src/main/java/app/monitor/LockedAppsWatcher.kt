/*
 * Feeds every locked-app list from the repository's flow into one LockedAppsCollector.
 * collectLatest cancels an unfinished collect call as soon as a newer list arrives.
 */
package app.monitor

import com.telmefen.abcleaner.app.AbCleanerApp
import com.telmefen.abcleaner.services.ForegroundAbService
import kotlinx.coroutines.flow.collectLatest

class LockedAppsWatcher(private val service: ForegroundAbService) {

    suspend fun start() {
        AbCleanerApp.repository.lockedAppsFlow.collectLatest(LockedAppsCollector(service)::collect)
    }

}
