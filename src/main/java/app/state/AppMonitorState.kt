package app.state

import com.telmefen.abcleaner.data.entities.LockedApp

/**
 * What the app-lock monitor of the foreground service keeps between its passes: the apps the
 * user locked, and the end of the time window the last usage-events query covered.
 */
class AppMonitorState {
    var lockedApps: List<LockedApp> = emptyList()
    var lastQueryTime: Long = 0L
}
