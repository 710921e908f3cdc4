package app.applist

import android.content.pm.ApplicationInfo
import android.net.Uri

/**
 * An installed app as listed by the app locker and the app manager. isLocked tells whether the
 * app locker guards it.
 */
class AppItem(val label: String, val info: ApplicationInfo, locked: Boolean = false) {
    var isLocked: Boolean = locked

    val packageName: String
        get() = info.packageName

    val subtitle: String
        get() = info.packageName

    /** Glide model for the app icon: the icon resource inside the app's own package. */
    val iconUri: Uri
        get() = Uri.parse("android.resource://" + info.packageName + "/" + info.icon)
}
