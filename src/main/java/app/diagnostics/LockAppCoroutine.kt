/*
 * Saves a LockedApp record keyed by the item's package name through the repository.
 */
package app.diagnostics

import com.telmefen.abcleaner.data.entities.LockedApp
import prefs.AppPreferences
import app.applist.AppItem

suspend fun lockApp(item: AppItem) {
    AppPreferences.getRepository().lockApp(LockedApp(item.info.packageName))
}
