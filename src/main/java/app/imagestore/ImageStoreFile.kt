/*
 * Wraps one media item as a clustering point whose coordinates are the feature vector that
 * computeFeatures fills in, plus a checked flag for selection. Images are read through Glide with
 * disk and memory caching off, blocking on an IO dispatcher. saveToGallery writes a bitmap as a
 * JPEG, through MediaStore on Android Q and later or as a file under the public Pictures folder
 * before that. It then waits for the stored size and returns it, or 0 on failure.
 */
package app.imagestore

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.apache.commons.math3.ml.clustering.Clusterable
import prefs.AppPreferences

class ImageStoreFile(val contentUri: Uri, val id: Long, val sizeBytes: Long, val displayName: String) : Clusterable {
    var isChecked = false
    /**
     * Stays empty until computeFeatures stores a vector, and is set to empty again if that fails;
     * getPoint returns this same array.
     */
    var features: DoubleArray = DoubleArray(0)

    override fun getPoint(): DoubleArray = features

    /**
     * Decodes to fit inside 500 by 500 keeping the aspect ratio, so a 4000 by 3000 photo arrives
     * at 500 by 375; get blocks this IO thread until Glide finishes.
     */
    suspend fun loadThumbnail(): Bitmap = withContext(Dispatchers.IO) {
        val futureBitmap = Glide.with(AppPreferences.appContext)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .load(contentUri)
            .override(500, 500)
            .fitCenter()
            .submit()
        suspendCoroutine { continuation -> continuation.resume(futureBitmap.get()) }
    }

    /**
     * Compares the constructor fields and isChecked but not features, so toggling isChecked
     * changes equality and the hash; an item used as a set element or map key must not be toggled
     * while stored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImageStoreFile) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (contentUri != other.contentUri) {
            return false
        }
        if (displayName != other.displayName) {
            return false
        }
        if (sizeBytes != other.sizeBytes) {
            return false
        }
        return isChecked == other.isChecked
    }

    /**
     * Combines the same five fields as equals, with multiplier 31, so equal items hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + contentUri.hashCode()
        result = result * 31 + displayName.hashCode()
        result = result * 31 + sizeBytes.hashCode()
        result = result * 31 + isChecked.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageStoreFile(id=" + id + ", contentUri=" + contentUri + ", displayName=" + displayName +
            ", sizeBytes=" + sizeBytes + ", isChecked=" + isChecked + ")"
    }

    companion object {
        /**
         * Returns the saved size in bytes, or 0 when the destination can't be created, an
         * IOException occurs or MediaStore reports no size; other exceptions reach the caller.
         */
        @JvmStatic
        suspend fun saveToGallery(image: ImageStoreFile, context: FragmentActivity, bitmap: Bitmap): Long {
            var fileSize: Long = 0
            val file: File?
            var out: OutputStream? = null
            try {
                var destinationUri: Uri?
                var filePath = image.displayName
                val outputFormat = "jpg"
                val dateFormat: DateFormat
                dateFormat = SimpleDateFormat("yyyy_MM_dd_hh_mm_ss", Locale.US)
                // Only the first dot counts: photo.png becomes photo.jpg and a.b.png becomes
                // a.jpg, a name without a dot gets .jpg appended, and an empty name becomes a
                // 12-hour timestamp with no extension.
                if (filePath.indexOf(".") != -1) {
                    val pos = filePath.indexOf(".")
                    filePath = filePath.substring(0, pos) + "." + outputFormat
                } else {
                    if (filePath.length > 0) {
                        filePath = filePath + "." + outputFormat
                    } else {
                        filePath = dateFormat.format(Date())
                    }
                }

                val resolver: ContentResolver = context.getContentResolver()
                // On Q and later the image is inserted into MediaStore under DCIM/Compressed
                // Images; older versions write directly into Pictures/Compressed Images and keep
                // file non-null, which selects the size branch below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentValues: ContentValues = ContentValues()
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filePath)
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/" + outputFormat)
                    contentValues.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_DCIM + "/Compressed Images"
                    )
                    destinationUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    if (destinationUri == null) {
                        return 0
                    }
                    out = resolver.openOutputStream(destinationUri)
                    file = null
                } else {
                    file = getCompressedImageFile(filePath)
                    if (file == null) {
                        return 0
                    }
                    destinationUri = Uri.fromFile(file)
                    out = FileOutputStream(file)
                }

                out?.let { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                // Closed before the size is read: MediaStore reports it once the file is closed.
                out?.close()
                // A direct file gives its size at once and is passed to the media scanner so
                // galleries list it.
                if (file != null) {
                    fileSize = file.length()
                    MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, { _, _ -> })
                } else if (destinationUri == null) {
                    return 0
                } else {
                    // Looks up the path MediaStore assigned so it can be scanned; a missing cursor
                    // or empty path skips scanning.
                    val imageCursor = resolver
                        .query(destinationUri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                    var picturePath = ""
                    if (imageCursor != null && imageCursor.moveToFirst()) {
                        picturePath = imageCursor.getString(0)
                    }
                    imageCursor?.close()
                    if (picturePath.length > 0) {
                        MediaScannerConnection.scanFile(context, arrayOf(picturePath), null, { _, _ -> })
                    }
                    // Wait until MediaStore reports a size for the new image, at most 16 tries
                    var count = 0
                    // Each pass queries SIZE and then sleeps one second, even when a size was
                    // found, so this takes between one and about sixteen seconds.
                    do {
                        val sizeCursor = resolver.query(
                            destinationUri,
                            arrayOf(MediaStore.Images.Media.SIZE),
                            null,
                            null,
                            null
                        )
                        if (sizeCursor != null && sizeCursor.moveToFirst()) {
                            fileSize = sizeCursor.getLong(0)
                        }
                        sizeCursor?.close()
                        count++
                        delay(1000
                        )
                    } while (fileSize == 0L && count <= 15)
                }
                return fileSize
            } catch (e: IOException) {
                return 0
            } finally {
                // Releases the stream on early returns and exceptions; errors while closing are
                // ignored.
                if (out != null) {
                    try {
                        out.close()
                    } catch (e: IOException) {
                    }
                }
            }
        }

        @JvmStatic
        fun getCompressedImageFile(fileName: String): File? {
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                val file = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "Compressed Images"
                )
                if (file.exists() || file.mkdirs()) {
                    return File(file, fileName)
                }
            }
            return null
        }
    }
}
