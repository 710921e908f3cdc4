package app.common

/**
 * A follow-up offered on the result screen, in the order ViewClickHandler kind 1 maps them by
 * ordinal: the media and file cleaners first open their permission check, the others navigate
 * to the progress screen of the named destination. Some pairs lead to the same place
 * (Apks/OldApks, DangerousApps/MaliciousApps, NotificationBlocker/SpamBlocker).
 */
enum class ResultStep {
    LargeImages,
    LargeFiles,
    BlurredImages,
    DuplicateImages,
    Audios,
    Videos,
    Screenshots,
    AntivirusFast,
    AntivirusFull,
    AppsScanResult,
    Apks,
    DangerousApps,
    NetworkHelper,
    NotificationCleaner,
    SpamApps,
    NotificationBlocker,
    Docs,
    SystemMonitor,
    SpamBlocker,
    AppManager,
    MaliciousApps,
    BatteryConsumers,
    OldApks,
    AppUninstaller
}
