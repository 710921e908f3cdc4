/*
 * Rebuilds three result collections from the installed user apps. The first holds apps whose
 * package name or label matches AppSettings.isDangerousName. The second holds apps with granted
 * permissions of dangerous protection, and the third groups those permissions by package name.
 * Each app's permissions come from the parallel requestedPermissions and requestedPermissionsFlags
 * arrays.
 */
package app.diagnostics

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Build
import app.selection.SelectionItem
import prefs.AppPreferences
import app.util.AppSettings

class AppPermissionScanner(private val model: AntivirusViewModel, private val packageManager: PackageManager) {

    fun scan() {
        model.riskyApps.clear()
        model.flaggedApps.clear()
        model.appPermissions.clear()
        val installedPackages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
        // Only user-installed apps, excluding this app
        val userApps = ArrayList<PackageInfo>()
        for (info in installedPackages) {
            if (info.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM != ApplicationInfo.FLAG_SYSTEM && info.packageName != AppPreferences.appContext().packageName) {
                userApps.add(info)
            }
        }

        for (info in userApps) {
            val pkgName = info.packageName
            val label = packageManager.getApplicationLabel(info.applicationInfo!!).toString()
            val permissions = info.requestedPermissions
            val flags = info.requestedPermissionsFlags
            // Apps that request no permissions are skipped before the name check, so they are
            // never flagged.
            if (permissions == null) continue
            if (AppSettings.isDangerousName(pkgName) || AppSettings.isDangerousName(label)) {
                model.flaggedApps.add(SelectionItem(info, label))
            }
            for (i in permissions.indices) {
                val permName = permissions[i]
                // The flags array is indexed in step with the names, so index i describes
                // permissions[i].
                val permFlags = flags!![i]
                val permInfo = try {
                    packageManager.getPermissionInfo(permName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    // Permission names that the system does not define are skipped.
                    continue
                }
                // From API 28, protection gives the base type alone. Earlier versions compare the
                // raw protectionLevel, so any extra flag bits keep it from matching
                // PROTECTION_DANGEROUS.
                val protectionLevel = if (Build.VERSION.SDK_INT < 28) {
                    permInfo.protectionLevel
                } else {
                    permInfo.protection
                }
                // Dangerous permission that has been granted
                if (protectionLevel == PermissionInfo.PROTECTION_DANGEROUS && permFlags and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0) {
                    // add is called once for each matching permission, not once per app.
                    model.riskyApps.add(info)
                    val list = model.appPermissions[pkgName]
                    // The first match creates the package's list, and later matches append to it.
                    if (list == null) {
                        model.appPermissions[pkgName] = mutableListOf(permInfo)
                    } else {
                        list.add(permInfo)
                    }
                }
            }
        }
    }
}
