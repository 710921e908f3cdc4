/*
 * Builds the installed-app list with each app's lock state and posts it. Then it posts the apps
 * whose package is in socialAppPackages as the preselection.
 */
package app.diagnostics

import android.content.Context
import prefs.AppPreferences
import app.util.AppSettings
import app.applist.AppItem

suspend fun loadApps(
    context: Context,
    viewModel: AppsViewModel
) {
    val repo = AppPreferences.getRepository()
    val locked = repo.getLockedApps()
    val pm = context.packageManager

    // An app counts as locked when any stored record has its package name.
    val items = AppSettings.getInstalledApps(pm).map { appInfo ->
        AppItem(
            label = appInfo.loadLabel(pm).toString(),
            info = appInfo,
            locked = locked.any { it.packageName == appInfo.packageName }
        )
    }
    viewModel.appsLiveData.postValue(items)

    val social = items.filter { it.packageName in viewModel.socialAppPackages }
    viewModel.selectedAppsLiveData.postValue(social)
}
