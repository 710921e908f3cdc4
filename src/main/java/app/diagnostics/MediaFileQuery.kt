/*
 * Loads one category of files from MediaStore and appends a FileItem per matching row to
 * viewModel.items. The category picks the collection and a selection. Documents are read from the
 * whole Files collection and then narrowed by name suffix, and every other category is kept as
 * returned. An exception is swallowed, so rows read before it stay in the list and the rest are
 * lost.
 */
package app.diagnostics

import android.content.ContentUris
import android.content.Context
import app.files.FileItem
import app.common.FileCategory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

class MediaFileQuery(val category: FileCategory, val viewModel: FilesViewModel, val context: Context) {
    fun run() {
        var uri: Uri
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        var sortOrder: String? = null
        val api = Build.VERSION.SDK_INT
        when (category) {
            FileCategory.Images -> {
                uri = if (api >= 29) MediaStore.Images.Media.getContentUri("external") else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // Exclude screenshots
                selection = if (api >= 29) MediaStore.Images.Media.RELATIVE_PATH + " NOT LIKE ?" else MediaStore.Images.Media.DATA + " NOT LIKE ?"
                selectionArgs = arrayOf("%creenshot%")
            }
            FileCategory.Videos -> uri = if (api >= 29) MediaStore.Video.Media.getContentUri("external") else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            FileCategory.Audios -> uri = if (api >= 29) MediaStore.Audio.Media.getContentUri("external") else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            FileCategory.Docs -> {
                uri = if (api >= 29) MediaStore.Files.getContentUri("external") else MediaStore.Files.getContentUri("external")
                // All non-empty files; documents are picked by extension below
                selection = MediaStore.Files.FileColumns.SIZE + " > ?"
                // A size above 0 drops empty entries, and with no other condition every non-empty
                // file on the volume comes back to be filtered in the loop.
                selectionArgs = arrayOf("0")
            }
            FileCategory.Apks -> {
                uri = if (api >= 29) MediaStore.Files.getContentUri("external") else MediaStore.Files.getContentUri("external")
                // Filter .apk or .aab
                selection = "${MediaStore.Files.FileColumns.DISPLAY_NAME} LIKE ? OR ${MediaStore.Files.FileColumns.DISPLAY_NAME} LIKE ?"
                // Each ? binds one pattern in order, so a name ending in .apk or .aab matches,
                // because % stands for any prefix.
                selectionArgs = arrayOf("%.apk", "%.aab")
            }
            FileCategory.Large -> {
                uri = if (api >= 29) MediaStore.Files.getContentUri("external") else MediaStore.Files.getContentUri("external")
                // > 10MB
                selection = MediaStore.Files.FileColumns.SIZE + " > ?"
                // 10485760 bytes is 10 × 1024 × 1024, and the strict greater-than leaves out a
                // file of exactly that size.
                selectionArgs = arrayOf("10485760")
            }
        }

        try {
           val cursor = context.contentResolver.query(uri, viewModel.projection, selection, selectionArgs, sortOrder)
           cursor?.let {
               while (it.moveToNext()) {
                   // Positional reads need viewModel.projection ordered as id, name, size, date
                   // and MIME type. A null name becomes empty, and a null MIME type falls back to
                   // application/octet-stream.
                   val id = it.getLong(0)
                   val name = it.getString(1) ?: ""
                   val size = it.getLong(2)
                   val date = it.getLong(3)
                   val mime = it.getString(4) ?: "application/octet-stream"
                   val contentUri = ContentUris.withAppendedId(uri, id)
                   // Build FileItem
                   val item = FileItem(id, contentUri, name, date, size, mime)

                   // Docs are filtered by file extension
                   if (category == FileCategory.Docs) {
                       // endsWith is case-sensitive here, so report.PDF is not kept, and an empty
                       // name never matches.
                       val ends = name.endsWith(".pdf") || name.endsWith(".doc") || name.endsWith(".docx") || name.endsWith(".txt") || name.endsWith(".rtf") || name.endsWith(".odt") || name.endsWith(".html") || name.endsWith(".xml") || name.endsWith(".text/x-asm") || name.endsWith(".def") || name.endsWith(".in") || name.endsWith(".rc") || name.endsWith(".list") || name.endsWith(".log") || name.endsWith(".pl") || name.endsWith(".prop") || name.endsWith(".properties") || name.endsWith(".msg") || name.endsWith(".pages") || name.endsWith(".wpd") || name.endsWith(".wps")
                       if (ends) {
                           viewModel.items.add(item)
                       }
                   } else {
                       viewModel.items.add(item)
                   }
               }
               it.close()
           }
       } catch (e: Exception) {
           // ignore
       }
    }
}
