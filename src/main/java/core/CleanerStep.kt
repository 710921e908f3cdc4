package core

import com.telmefen.abcleaner.R
import prefs.AppPreferences
import prefs.StepTimings

/**
 * One step of a guided cleaning flow (a [CleanerItem] runs its steps in order). A step counts as
 * done once its finish time is stored; starting the flow again resets the stored times to 0.
 */
enum class CleanerStep(val iconRes: Int, val resultTitleRes: Int, val nextStepIconRes: Int) {
    Antivirus(R.drawable.ic_step_antivirus, R.string.step_antivirus, R.drawable.ic_step_antivirus),
    CacheClean(R.drawable.ic_step_cache_clean, R.string.step_cache_clean, R.drawable.ic_step_cache_clean),
    ImagesWorkshop(R.drawable.ic_step_images, R.string.step_images_workshop, R.drawable.ic_step_images),
    FilesWorkshop(R.drawable.ic_step_files, R.string.step_files_workshop, R.drawable.ic_step_files),
    FakeBoost(R.drawable.ic_step_boost, R.string.step_boost, R.drawable.ic_step_boost),
    NetworkHelper(R.drawable.ic_step_network, R.string.step_network_helper, R.drawable.ic_step_network),
    NotificationBlocker(R.drawable.ic_step_notification_blocker, R.string.step_notification_blocker, R.drawable.ic_step_notification_blocker),
    NotificationCleaner(R.drawable.ic_step_notification_cleaner, R.string.step_notification_cleaner, R.drawable.ic_step_notification_cleaner);

    fun isCompleted(): Boolean = AppPreferences.stepTimings().getTiming(stepKey()) > 0L
}

/** The preference key under which the step's finish time is kept. */
fun CleanerStep.stepKey(): String = StepTimings.keyOf(this)
