package app.tools

/**
 * The cleaning tool that freed the space of a StorageSavedEvent. Stored in the storageSaved table
 * by name, so renaming a constant makes old rows unreadable.
 */
enum class CleanerTool {
    Junk,
    Duplicates,
    Screenshots,
    Compressed,
    Blurred
}
