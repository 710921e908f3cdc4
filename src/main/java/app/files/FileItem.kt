package app.files

import android.net.Uri

/**
 * One MediaStore file row (id, content uri, display name, date, size in bytes, MIME type).
 * isChecked marks it for deletion.
 */
data class FileItem(
    val id: Long,
    val contentUri: Uri,
    val name: String,
    val date: Long,
    val size: Long,
    val mimeType: String,
) {
    var isChecked: Boolean = false

    /** The selection under the name the list rows and the select-all toggle use. */
    var selected: Boolean
        get() = isChecked
        set(value) { isChecked = value }

    val sizeBytes: Long
        get() = size

    /** Whether the user has marked this file for deletion. */
    val isFlagged: Boolean
        get() = isChecked
}
