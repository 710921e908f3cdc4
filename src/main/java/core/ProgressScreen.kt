package core

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telmefen.abcleaner.R

/**
 * Where the progress screen goes once its progress is through (ProgressFragment picks the
 * navigation by ordinal, so the order is fixed), with the messages it shows meanwhile
 * ([messages], a string-array) and its image ([image]).
 */
enum class ProgressScreen(val messages: Int, val image: Int) {
    Main(R.array.progress_messages_main, R.drawable.ic_progress_main),
    AntivirusFast(R.array.progress_messages_antivirus, R.drawable.ic_step_antivirus),
    AntivirusFull(R.array.progress_messages_antivirus, R.drawable.ic_step_antivirus),
    AntivirusWorkshop(R.array.progress_messages_antivirus, R.drawable.ic_step_antivirus),
    ImagesWorkshop(R.array.progress_messages_images, R.drawable.ic_step_images),
    NoScreenshots(R.array.progress_messages_images, R.drawable.ic_step_images),
    Screenshots(R.array.progress_messages_images, R.drawable.ic_step_images),
    Blurred(R.array.progress_messages_images, R.drawable.ic_step_images),
    LargeImages(R.array.progress_messages_images, R.drawable.ic_step_images),
    FilesWorkshop(R.array.progress_messages_files, R.drawable.ic_step_files),
    Videos(R.array.progress_messages_files, R.drawable.ic_step_files),
    Audios(R.array.progress_messages_files, R.drawable.ic_step_files),
    LargeFiles(R.array.progress_messages_files, R.drawable.ic_step_files),
    Apks(R.array.progress_messages_files, R.drawable.ic_step_files),
    Docs(R.array.progress_messages_files, R.drawable.ic_step_files),
    NoFiles(R.array.progress_messages_files, R.drawable.ic_step_files),
    NoOldApps(R.array.progress_messages_apps, R.drawable.ic_step_boost),
    SystemMonitor(R.array.progress_messages_device, R.drawable.ic_step_boost),
    NotificationCleaner(R.array.progress_messages_notifications, R.drawable.ic_step_notification_cleaner),
    AppsScanResult(R.array.progress_messages_apps, R.drawable.ic_step_boost),
    EnterLockPattern(R.array.progress_messages_apps, R.drawable.ic_step_antivirus),
    CreateLockPattern(R.array.progress_messages_apps, R.drawable.ic_step_antivirus),
    DangerousApps(R.array.progress_messages_antivirus, R.drawable.ic_step_antivirus),
    AppManager(R.array.progress_messages_apps, R.drawable.ic_step_boost),
    BatteryConsumers(R.array.progress_messages_apps, R.drawable.ic_step_boost),
    SpamApps(R.array.progress_messages_apps, R.drawable.ic_step_boost),
    AppUninstaller(R.array.progress_messages_apps, R.drawable.ic_step_boost),
    NoUselessApps(R.array.progress_messages_apps, R.drawable.ic_step_boost),

    // The names below are passed by Home and Result but have no branch of their own in
    // ProgressFragment's when (it reaches them through [directions]).
    Duplicates(R.array.progress_messages_images, R.drawable.ic_step_images),
    NetworkHelper(R.array.progress_messages_device, R.drawable.ic_step_network),
    NotificationBlocker(R.array.progress_messages_notifications, R.drawable.ic_step_notification_blocker),
    /** The cache-clean step: nothing to show but its result. */
    NoneType(R.array.progress_messages_files, R.drawable.ic_step_cache_clean),
    /** The boost step: nothing is killed, so its "no useless apps" result follows. */
    FakeBoost(R.array.progress_messages_device, R.drawable.ic_step_boost);

    /** Where the screens after NoUselessApps go (the others are picked in ProgressFragment). */
    fun directions(): NavDirections = ActionOnlyNavDirections(
        when (this) {
            Duplicates -> R.id.action_progressFragment_to_duplicatesFragment
            NetworkHelper -> R.id.action_progressFragment_to_networkAssistantFragment
            NotificationBlocker -> R.id.action_progressFragment_to_spamBlockerFragment
            NoneType -> R.id.action_progressFragment_to_resultFragment
            FakeBoost -> R.id.noUselessApps
            else -> throw NoWhenBranchMatchedException()
        }
    )
}
