package app.selection

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

/**
 * An installed app offered for removal (dangerous or flagged apps). isChecked marks it selected.
 */
class SelectionItem(val appInfo: PackageInfo, val label: String) {
    var isChecked: Boolean = false

    /** Glide model for the app icon (the app's model loader turns an ApplicationInfo into its icon). */
    val icon: ApplicationInfo?
        get() = appInfo.applicationInfo

    val subtitle: String
        get() = appInfo.packageName
}
