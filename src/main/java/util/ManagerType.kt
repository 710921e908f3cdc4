package util

/**
 * What the app manager screen is opened for: disabling apps, the APK editor, uninstalling apps,
 * or stopping running apps. Passed by name in the screen's "type" argument, under the names the
 * progress screen gives ([of]).
 */
enum class ManagerType {
    Disabler,
    Others,
    Uninstaller,
    Killer;

    companion object {
        /**
         * The type for a "type" argument: the progress screen passes Manager (the app manager),
         * BatteryApps (battery consumers, stopped by the killer), SpamApps (apps to look through,
         * the APK editor's list) and Uninstaller; a constant's own name is taken as well.
         */
        @JvmStatic
        fun of(type: String): ManagerType = when (type) {
            "Manager" -> Disabler
            "BatteryApps" -> Killer
            "SpamApps" -> Others
            else -> valueOf(type)
        }
    }
}
