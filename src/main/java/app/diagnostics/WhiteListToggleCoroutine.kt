/*
 * Removes the app from the repository's whitelist when the view model shows it as whitelisted;
 * otherwise it adds the app.
 */
package app.diagnostics

import android.content.pm.ApplicationInfo
import prefs.AppPreferences

internal suspend fun WhiteListToggleCoroutine(
    vm : AppListViewModel,
    applicationInfo: ApplicationInfo
) {
    val repository = AppPreferences.repository()

    if (vm.isWhiteListed(applicationInfo)) {
        repository.removeFromWhiteList(applicationInfo)
    } else {
        repository.addToWhiteList(applicationInfo)
    }
}
