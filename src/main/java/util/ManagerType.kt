package util

/**
 * What the app manager screen is opened for: disabling apps, the APK editor, uninstalling apps,
 * or stopping running apps. Passed by name in the screen's "type" argument.
 */
enum class ManagerType {
    Disabler,
    Others,
    Uninstaller,
    Killer
}
