/*
 * Returns the installed application list from the app context's package manager; AppListViewModel
 * uses it as a lazy initializer.
 */
package app.diagnostics

import android.content.pm.ApplicationInfo
import app.util.AppSettings
import prefs.AppPreferences

internal object InstalledPackagesProvider : () -> List<ApplicationInfo> {
    override fun invoke(): List<ApplicationInfo> {
        return AppSettings.installedApplications(AppPreferences.appContext().packageManager)
    }
}
