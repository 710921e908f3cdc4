/*
 * Builds a fresh AppMonitorState with an empty locked-app list on every call.
 */
package app.monitor

import app.state.AppMonitorState

object AppStateInitializer : () -> AppMonitorState {

    override fun invoke(): AppMonitorState {
        return AppMonitorState().apply {
            lockedApps = emptyList()
        }
    }

}
