/*
 * Finds media files over 10 MB by querying the image, video and audio collections in turn. It
 * appends one FileItem per row to viewModel.items and never clears that list, and each item's URI
 * is built from its collection and row id.
 */
package app.diagnostics

import android.content.ContentUris
import android.content.Context
import app.files.FileItem
import android.os.Build
import android.provider.MediaStore

class LargeFileScan(val viewModel: FilesViewModel, val context: Context) {
    fun run() {
        val api = Build.VERSION.SDK_INT
        // API 29 and up use the "external" volume URI, and older versions use the
        // EXTERNAL_CONTENT_URI constant.
        val collections = arrayOf(
            if (api >= 29) MediaStore.Images.Media.getContentUri("external") else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            if (api >= 29) MediaStore.Video.Media.getContentUri("external") else MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            if (api >= 29) MediaStore.Audio.Media.getContentUri("external") else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        )
        val selection = MediaStore.Files.FileColumns.SIZE + " > ?"
        // 10485760 is 10 × 1024 × 1024 bytes, and the strict comparison leaves out a file of
        // exactly that size.
        val selectionArgs = arrayOf("10485760") // > 10MB

        // A failure stops the scan of the remaining collections
        try {
            for (uri in collections) {
                context.contentResolver.query(uri, viewModel.projection, selection, selectionArgs, null)?.let { cursor ->
                    while (cursor.moveToNext()) {
                        // Columns are read by position, so viewModel.projection must list id,
                        // name, size, date and MIME type in that order.
                        val itemId = cursor.getLong(0)
                        val name = cursor.getString(1) ?: ""
                        val size = cursor.getLong(2)
                        val date = cursor.getLong(3)
                        val mime = cursor.getString(4) ?: "application/octet-stream"

                        val contentUri = ContentUris.withAppendedId(uri, itemId)
                        val item = FileItem(itemId, contentUri, name, date, size, mime)
                        viewModel.items.add(item)
                    }
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            // ignore
        }
    }
}
