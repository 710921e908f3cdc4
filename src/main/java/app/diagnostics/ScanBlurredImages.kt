/*
 * Queries MediaStore for images whose path lacks the screenshot pattern. It scores each thumbnail
 * with the view model's computeSharpness and adds low scorers to items. Progress is posted after
 * every image.
 */
package app.diagnostics

import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import app.imagestore.ImageStoreFile
import kotlinx.coroutines.delay

// Scans images outside screenshot folders and collects those scoring below 132
suspend fun scanBlurredImages(
    context: Context,
    viewModel: BlurredViewModel
) {
    // build content URI
    val collectionUri = if (Build.VERSION.SDK_INT >= 29) {
        MediaStore.Images.Media.getContentUri("external")
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.SIZE
    )
    // API 29 and above filter on RELATIVE_PATH and older versions on the DATA file path. The
    // pattern leaves out the first letter, so "Screenshot" and "screenshot" both match.
    val filterClause = if (Build.VERSION.SDK_INT >= 29) {
        MediaStore.Images.Media.RELATIVE_PATH + " NOT LIKE ?"
    } else {
        MediaStore.Images.Media.DATA + " NOT LIKE ?"
    }
    val filterArg = "%creenshot%"
    try {
        context.contentResolver.query(
            collectionUri,
            projection,
            filterClause,
            arrayOf(filterArg),
            null
        )?.use { cursor ->
            cursor.count.let { total ->
                if (total != 0) {
                    // The pause per image is 15000 ms divided by the image count, capped at 10 ms.
                    // For example, 500 images give 30, capped to 10; 3000 give 5; more than 15000
                    // give 0.
                    var delayMs = 15000L / total
                    if (delayMs > 10L) delayMs = 10L
                    var idx = 0
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(0)
                        val name = cursor.getString(1) ?: ""
                        val size = cursor.getLong(2)
                        val uri = ContentUris.withAppendedId(collectionUri, id)
                        val item = ImageStoreFile(uri, id, size, name)
                        // load thumbnail
                        val bmp = item.loadThumbnail()
                        val sharpness = viewModel.computeSharpness(bmp)
                        if (sharpness < 132.0) {
                            viewModel.items.add(item)
                        }
                        // throttle
                        delay(delayMs)
                        idx++
                        val pct = idx * 100 / total
                        viewModel.progress.postValue(pct)
                    }
                    cursor.close()
                } else {
                    cursor.close()
                }
            }
        }
    } catch (_: Exception) {
    }
    // Posted outside the try, so a caught exception or an empty result still ends at 100.
    viewModel.progress.postValue(100)
}
