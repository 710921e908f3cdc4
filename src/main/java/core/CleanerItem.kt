package core

import com.telmefen.abcleaner.R

/**
 * A scan category: the four threats of the home header, notifications and the quick-access panel
 * (Security, Storage, AntiSpam, DeviceState), the overall health score, and the single-feature
 * flows started from a notification. Each runs its [steps] in order.
 */
enum class CleanerItem(
    val label: Int,
    val titleRes: Int,
    val isDangerous: Boolean,
    val steps: List<CleanerStep>,
    val variants: List<Variant>,
) {
    HealthScore(R.string.threat_health_score, R.string.threat_health_score, false, emptyList(),
        listOf(Variant(R.drawable.ic_threat_health, R.string.threat_health_title, R.string.threat_health_summary))),
    Security(R.string.threat_security, R.string.threat_security, true,
        listOf(CleanerStep.Antivirus, CleanerStep.NotificationBlocker),
        listOf(Variant(R.drawable.ic_threat_security, R.string.threat_security_title, R.string.threat_security_summary))),
    Storage(R.string.threat_storage, R.string.threat_storage, true,
        listOf(CleanerStep.CacheClean, CleanerStep.ImagesWorkshop, CleanerStep.FilesWorkshop),
        listOf(Variant(R.drawable.ic_threat_storage, R.string.threat_storage_title, R.string.threat_storage_summary))),
    AntiSpam(R.string.threat_anti_spam, R.string.threat_anti_spam, false,
        listOf(CleanerStep.NotificationCleaner, CleanerStep.NotificationBlocker),
        listOf(Variant(R.drawable.ic_threat_anti_spam, R.string.threat_anti_spam_title, R.string.threat_anti_spam_summary))),
    DeviceState(R.string.threat_device_state, R.string.threat_device_state, false,
        listOf(CleanerStep.FakeBoost, CleanerStep.NetworkHelper),
        listOf(Variant(R.drawable.ic_threat_device_state, R.string.threat_device_state_title, R.string.threat_device_state_summary))),
    Antivirus(R.string.threat_security, R.string.threat_security, true, listOf(CleanerStep.Antivirus),
        listOf(Variant(R.drawable.ic_threat_security, R.string.threat_security_title, R.string.threat_security_summary))),
    NotificationCleaner(R.string.threat_anti_spam, R.string.threat_anti_spam, false, listOf(CleanerStep.NotificationCleaner),
        listOf(Variant(R.drawable.ic_threat_anti_spam, R.string.threat_anti_spam_title, R.string.threat_anti_spam_summary))),
    JunkFiles(R.string.threat_storage, R.string.threat_storage, true, listOf(CleanerStep.CacheClean, CleanerStep.FilesWorkshop),
        listOf(Variant(R.drawable.ic_threat_storage, R.string.threat_storage_title, R.string.threat_storage_summary))),
    RealtimeProtection(R.string.threat_device_state, R.string.threat_device_state, false, listOf(CleanerStep.FakeBoost),
        listOf(Variant(R.drawable.ic_threat_device_state, R.string.threat_device_state_title, R.string.threat_device_state_summary)));

    /** Ticked in the home header list; the protection level counts the ticked items. */
    var selected: Boolean = false

    /** The first step not done yet, or null when every step is done. */
    fun currentEntry(): CleanerStep? = steps.firstOrNull { !it.isCompleted() }

    /** Every step is done (an item without steps never is). */
    fun isResolved(): Boolean = steps.isNotEmpty() && steps.all { it.isCompleted() }

    /**
     * How a threat is shown in a notification: [icon] (also the notification images [image] and
     * [secondaryImage]), a title and a description.
     */
    class Variant(val icon: Int, val title: Int, val description: Int) {
        val image: Int get() = icon
        val secondaryImage: Int get() = icon
        val titleRes: Int get() = title
        val summaryRes: Int get() = description
    }
}
