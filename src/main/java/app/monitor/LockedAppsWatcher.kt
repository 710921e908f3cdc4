package app.monitor

import app.di.AppPreferences
import com.telmefen.abcleaner.services.ForegroundAbService
import kotlinx.coroutines.flow.collectLatest

class LockedAppsWatcher(private val service: ForegroundAbService) {

    suspend fun start() {
        AppPreferences.getRepository().lockedAppsFlow.collectLatest(LockedAppsCollector(service)::collect)
    }

}
