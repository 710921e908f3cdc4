/*
 * Lists the feature cards of the home screen as enum constants, each carrying three resource ids:
 * a drawable for the card image, then string resources for its title and subtitle. The constants
 * hold no state and no behaviour beyond these ids, so a card's look comes wholly from the
 * resources named here and its identity only from the constant itself.
 */
package core

import com.telmefen.abcleaner.R

/**
 * A feature card of the home screen: its image, title and subtitle. A tap goes to
 * HomeFragment.onFeatureClicked.
 */
enum class CleanerFeature(val imageRes: Int, val title: Int, val subtitle: Int) {
    Antivirus(R.drawable.ic_step_antivirus, R.string.feature_antivirus, R.string.feature_antivirus_subtitle),
    DangerousApps(R.drawable.ic_threat_security, R.string.feature_dangerous_apps, R.string.feature_dangerous_apps_subtitle),
    NotificationCleaner(R.drawable.ic_step_notification_cleaner, R.string.feature_notification_cleaner, R.string.feature_notification_cleaner_subtitle),
    NotificationManager(R.drawable.ic_step_notification_blocker, R.string.feature_notification_blocker, R.string.feature_notification_blocker_subtitle),
    AppLocker(R.drawable.ic_feature_app_locker, R.string.feature_app_locker, R.string.feature_app_locker_subtitle),
    /**
     * AppManager uses the files icon, title and subtitle, the same three ids as FilesWorkshop
     * below, so both cards look alike and only the constant tells the two apart.
     */
    AppManager(R.drawable.ic_step_files, R.string.feature_files, R.string.feature_files_subtitle),
    AppsManager(R.drawable.ic_feature_app_manager, R.string.feature_app_manager, R.string.feature_app_manager_subtitle),
    AppUninstaller(R.drawable.ic_feature_app_uninstaller, R.string.feature_app_uninstaller, R.string.feature_app_uninstaller_subtitle),
    NetworkHelper(R.drawable.ic_step_network, R.string.feature_network_helper, R.string.feature_network_helper_subtitle),
    ImageCleaner(R.drawable.ic_step_images, R.string.feature_image_cleaner, R.string.feature_image_cleaner_subtitle),
    SystemMonitor(R.drawable.ic_step_boost, R.string.feature_system_monitor, R.string.feature_system_monitor_subtitle),
    FilesWorkshop(R.drawable.ic_step_files, R.string.feature_files, R.string.feature_files_subtitle),
    /**
     * ImagesWorkshop repeats ImageCleaner's three ids, so these two cards also look the same.
     */
    ImagesWorkshop(R.drawable.ic_step_images, R.string.feature_image_cleaner, R.string.feature_image_cleaner_subtitle),
}
