/*
 * Removes the lock by passing a LockedApp built from the item's package name to the repository.
 */
package app.diagnostics

import com.telmefen.abcleaner.data.entities.LockedApp
import prefs.AppPreferences
import app.applist.AppItem

suspend fun unlockApp(item: AppItem) {
    AppPreferences.getRepository().unlockApp(LockedApp(item.info.packageName))
}
