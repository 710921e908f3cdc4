package app.util

import android.content.Context
import android.text.format.Formatter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import core.CleanerItem
import com.telmefen.abcleaner.R

/**
 * The app's small helpers for navigation and formatting.
 */
object AppSettings {

    /**
     * The threats a reminder notification picks from: the four of the home header and the
     * quick-access panel.
     */
    @JvmStatic
    val threats: List<CleanerItem> = listOf(
        CleanerItem.Security, CleanerItem.Storage, CleanerItem.AntiSpam, CleanerItem.DeviceState
    )

    /**
     * Navigates with directions only while the fragment's NavController stands on
     * currentDestinationId. A second tap, made after the first navigation has already left that
     * destination, then does nothing instead of failing on an action the new destination lacks.
     */
    @JvmStatic
    fun navigate(fragment: Fragment, currentDestinationId: Int, directions: NavDirections) {
        val navController = NavHostFragment.findNavController(fragment)
        if (navController.currentDestination?.id == currentDestinationId) {
            navController.navigate(directions)
        }
    }

    /**
     * Navigates with the action actionId, handing nextDestination on as its "nextDestination"
     * argument, while the current destination offers that action (so a repeated tap does nothing).
     */
    @JvmStatic
    fun openResultFragment(nextDestination: String, fragment: Fragment, actionId: Int) {
        val navController = NavHostFragment.findNavController(fragment)
        if (navController.currentDestination?.getAction(actionId) != null) {
            val arguments = android.os.Bundle()
            arguments.putString("nextDestination", nextDestination)
            navController.navigate(actionId, arguments)
        }
    }

    /** Opens the system "App info" page of packageName. */
    @JvmStatic
    fun openAppSettings(fragment: Fragment, packageName: String) {
        val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = android.net.Uri.fromParts("package", packageName, null)
        fragment.startActivity(intent)
    }

    /**
     * Navigates with directions while the current destination offers their action, so a repeated
     * tap, made after the first one has already left, does nothing.
     */
    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) {
        // A tab of MainFragment's nested graph (Home) reaches the main graph's actions through
        // the NavController of an enclosing host, so the hosts are tried from the inside out.
        var owner: Fragment? = fragment
        while (owner != null) {
            val navController = NavHostFragment.findNavController(owner)
            // directions may also name a destination of the host's graph (Settings' privacy row).
            if (navController.currentDestination?.getAction(directions.actionId) != null ||
                navController.graph.findNode(directions.actionId) != null) {
                navController.navigate(directions)
                return
            }
            owner = owner.parentFragment
        }
    }

    /**
     * Navigates with directions while the current destination offers the action actionId (the
     * action of the directions).
     */
    @JvmStatic
    fun launchActionProgress(fragment: Fragment, actionId: Int, directions: NavDirections) {
        val navController = NavHostFragment.findNavController(fragment)
        if (navController.currentDestination?.getAction(actionId) != null) {
            navController.navigate(directions)
        }
    }

    /** Whether the user has given this app notification access (the listener service). */
    @JvmStatic
    fun hasNotificationAccess(context: Context): Boolean =
        androidx.core.app.NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    /** The threats listed in the home screen's protection header. */
    @JvmStatic
    val headerItems: List<CleanerItem>
        get() = threats

    /** Colours of a score bar: fill, track, and the background drawable of the card around it. */
    data class ProgressColors(val progressColor: Int, val backgroundColor: Int, val backgroundRes: Int)

    /**
     * Colour band for a protection/health percentage: below 40 danger, below 70 warning, else
     * good (used by the Home protection header and the result screen).
     */
    @JvmStatic
    fun progressColorsFor(context: Context, percent: Int): ProgressColors = when {
        percent < 40 -> ProgressColors(
            ContextCompat.getColor(context, R.color.progress_danger),
            ContextCompat.getColor(context, R.color.progress_danger_background),
            R.drawable.bg_progress_danger,
        )
        percent < 70 -> ProgressColors(
            ContextCompat.getColor(context, R.color.progress_warning),
            ContextCompat.getColor(context, R.color.progress_warning_background),
            R.drawable.bg_progress_warning,
        )
        else -> ProgressColors(
            ContextCompat.getColor(context, R.color.progress_good),
            ContextCompat.getColor(context, R.color.progress_good_background),
            R.drawable.bg_progress_good,
        )
    }

    /** A byte count as the user reads it, e.g. "1.5 MB". */
    @JvmStatic
    fun formatSize(bytes: Long, context: Context): String = Formatter.formatFileSize(context, bytes)

    /**
     * Packages on the spam blocker's whitelist when the database is first created: the phone,
     * messaging and system UI apps whose notifications must never be cancelled.
     */
    @JvmStatic
    val whiteListedPackages: Array<String> = arrayOf(
        "android",
        "com.android.systemui",
        "com.android.phone",
        "com.android.server.telecom",
        "com.android.dialer",
        "com.google.android.dialer",
        "com.android.mms",
        "com.google.android.apps.messaging",
        "com.android.settings",
    )

    /** Moves calendar back to the latest day that is firstDayOfWeek (a Calendar day constant), at 00:00. */
    @JvmStatic
    fun startOfWeek(calendar: java.util.Calendar, firstDayOfWeek: Int) {
        val back = (calendar.get(java.util.Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7
        calendar.add(java.util.Calendar.DAY_OF_MONTH, -back)
        startOfDay(calendar)
    }

    /** Moves calendar to the last day of the week that starts on firstDayOfWeek, at 23:59:59.999. */
    @JvmStatic
    fun endOfWeek(calendar: java.util.Calendar, firstDayOfWeek: Int) {
        startOfWeek(calendar, firstDayOfWeek)
        calendar.add(java.util.Calendar.DAY_OF_MONTH, 6)
        endOfDay(calendar)
    }

    /** Sets the time of day to 00:00:00.000. */
    @JvmStatic
    fun startOfDay(calendar: java.util.Calendar) {
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0)
        calendar.set(java.util.Calendar.MINUTE, 0)
        calendar.set(java.util.Calendar.SECOND, 0)
        calendar.set(java.util.Calendar.MILLISECOND, 0)
    }

    /** Sets the time of day to 23:59:59.999. */
    @JvmStatic
    fun endOfDay(calendar: java.util.Calendar) {
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 23)
        calendar.set(java.util.Calendar.MINUTE, 59)
        calendar.set(java.util.Calendar.SECOND, 59)
        calendar.set(java.util.Calendar.MILLISECOND, 999)
    }

    /** The applications installed on the device, system ones included. */
    @JvmStatic
    fun installedApplications(packageManager: android.content.pm.PackageManager): List<android.content.pm.ApplicationInfo> =
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            packageManager.getInstalledApplications(android.content.pm.PackageManager.ApplicationInfoFlags.of(0))
        } else {
            packageManager.getInstalledApplications(0)
        }

    /**
     * Whether name (an app label or a package name) contains, ignoring case, one of the keywords
     * of the dangerous-apps list R.array.dangerous_app_keywords.
     */
    @JvmStatic
    fun isDangerousName(name: String): Boolean =
        prefs.AppPreferences.appContext().resources.getStringArray(R.array.dangerous_app_keywords)
            .any { it.isNotEmpty() && name.contains(it, ignoreCase = true) }

    /**
     * The apps the user installed (no system apps), without this app: the lists of the app locker
     * and the app manager (LoadAppsCoroutine).
     */
    @JvmStatic
    fun getInstalledApps(packageManager: android.content.pm.PackageManager): List<android.content.pm.ApplicationInfo> =
        installedApplications(packageManager).filter {
            it.flags and android.content.pm.ApplicationInfo.FLAG_SYSTEM == 0 &&
                it.packageName != prefs.AppPreferences.appContext().packageName
        }
}
