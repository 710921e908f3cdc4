/*
 * Queries MediaStore for external images and appends one ImageStoreFile per row to the view model,
 * updating its progress percentage as it goes. The owner's category picks the filter:
 * screenshot-like paths, or any image above a size limit. Progress ends at 100 whether the query
 * found rows, found none, or failed.
 */
package app.diagnostics

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.imagestore.ImageStoreFile
import kotlinx.coroutines.delay

suspend fun loadScreenshots(
    owner: ScreenshotViewModel, context: Context,
) {
    val contentResolver = context.contentResolver

    val projection = arrayOf(
        MediaStore.Images.ImageColumns._ID,
        MediaStore.Images.ImageColumns.DISPLAY_NAME,
        MediaStore.Images.ImageColumns.SIZE
    )

    // From API 29 the external volume is addressed by name, while older versions use the fixed
    // external URI.
    val imageUriExternal: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri("external")
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    val selection: String
    val selectionArgs: Array<String>?

    if (owner.isScreenshots()) {
        // RELATIVE_PATH exists only from API 29, so earlier releases match on the file path in
        // DATA. Both match any path containing "creenshot".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selection = MediaStore.Images.Media.RELATIVE_PATH + " LIKE ?"
            selectionArgs = arrayOf("%creenshot%")
        } else {
            selection = MediaStore.Images.ImageColumns.DATA + " LIKE ?"
            selectionArgs = arrayOf("%creenshot%")
        }
    } else {
        // Non-screenshot mode keeps only images whose SIZE exceeds 1048576 bytes.
        selection = MediaStore.Images.ImageColumns.SIZE + " > ?"
        selectionArgs = arrayOf("1048576")
    }

    var cursor: Cursor? = null

    try {
        cursor = contentResolver.query(
            imageUriExternal,
            projection,
            selection,
            selectionArgs,
            null
        )

        if (cursor != null) {
            val limitMs = 15000L
            val totalCount = cursor.count
            when (totalCount) {
                0 -> { }
                else -> {
                    // Spread loading over about limitMs in total, waiting at most 10 ms per image
                    val delay = minOf(limitMs / totalCount, 10L)
                    var processedCount = 0

                    // With 500 rows, 15000/500 = 30 is capped to 10 ms per row. With 3000 rows it
                    // is 5 ms, which keeps the whole pass near 15 s.
                    while (cursor.moveToNext()) {
                        val idColumn = cursor.getLong(0)
                        val nameColumn = cursor.getString(1) ?: ""
                        val sizeColumn = cursor.getLong(2)

                        val contentUri = ContentUris.withAppendedId(imageUriExternal, idColumn)

                        val item = ImageStoreFile(contentUri, idColumn, sizeColumn, nameColumn)

                        delay(delay)

                        owner.items.add(item)

                        processedCount++
                        val percent = (processedCount * 100) / totalCount
                        // Setting value directly requires the main thread for LiveData. The
                        // percent uses integer division, so 1 of 3 rows gives 33.
                        owner.progress.value = percent
                    }
                }
            }

            cursor.close()
        }

    } catch (e: Exception) {
        // Any failure, including cancellation thrown from delay, lands here. Items added before
        // the failure stay in the list.
        cursor?.close()
    }

    owner.progress.value = 100
}
