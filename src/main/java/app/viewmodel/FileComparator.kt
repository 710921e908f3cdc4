package app.viewmodel

import app.files.FileItem

/**
 * Orders the file cleaner's list for the sort menu: mode 0 by date (newest first), mode 1 by size
 * (largest first), any other mode by MIME type and then by name.
 */
class FileComparator(val mode: Int) : Comparator<FileItem> {
    override fun compare(first: FileItem, second: FileItem): Int = when (mode) {
        0 -> second.date.compareTo(first.date)
        1 -> second.size.compareTo(first.size)
        else -> compareValuesBy(first, second, { it.mimeType }, { it.name })
    }
}
