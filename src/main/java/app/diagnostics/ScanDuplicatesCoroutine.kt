/*
 * Finds groups of similar images in external storage and stores them on a DuplicatesViewModel. It
 * loads a quantized TensorFlow Lite classifier and its labels from assets, then queries MediaStore
 * for images outside screenshot folders. It computes features for each image on the Default
 * dispatcher and updates progress between images. Images with features are clustered, and every
 * image after the first in each group is checked. Progress and groups are set with value, so run
 * must be called from the main thread.
 */
package app.diagnostics

import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import app.dispatch.MultiPurposeHelper
import app.imagestore.ClassifierModel
import app.imagestore.ImageStoreFile
import app.imagestore.computeFeatures
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.channels.FileChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanDuplicatesCoroutine(
    val context: Context,
    val viewModel: DuplicatesViewModel
) {

    suspend fun run() {
        val classifier = ClassifierModel().apply {
            val assets = context.assets
            // openFd works only on assets stored uncompressed in the package, because the model is
            // memory-mapped from that offset.
            val descriptor = assets.openFd("mobilenet_v2_1.0_224_quant.tflite")
            val channel = FileInputStream(descriptor.fileDescriptor).channel
            interpreter = org.tensorflow.lite.Interpreter(
                channel.map(FileChannel.MapMode.READ_ONLY, descriptor.startOffset, descriptor.declaredLength)
            )
            // The mapping stays valid once the descriptor is closed.
            descriptor.close()
            val lines = ArrayList<String>()
            BufferedReader(InputStreamReader(assets.open("labels.txt"))).use { reader ->
                while (true) {
                    // Each line of labels.txt becomes one label, in file order, until readLine
                    // returns null at the end.
                    val line = reader.readLine() ?: break
                    lines.add(line)
                }
            }
            labels = lines
            inputSize = 224
        }

        // From Android 10 the collection is addressed by volume name; earlier versions use the
        // fixed external URI.
        val contentUri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            else
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE
        )

        val images = mutableListOf<ImageStoreFile>()

        // skip images stored in screenshot folders
        val selection: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                "${MediaStore.Images.Media.RELATIVE_PATH} NOT LIKE ?"
            else
                "${MediaStore.Images.ImageColumns.DATA} NOT LIKE ?"

        // Any query failure is swallowed, leaving only the images read before it, or none.
        try {
            // The pattern leaves out the leading letter, so both "Screenshots" and "screenshots"
            // folders match.
            val cursor = context.contentResolver.query(
                contentUri,
                projection,
                selection,
                arrayOf("%creenshot%"),
                null
            )
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    // A missing display name is stored as an empty string.
                    val name = cursor.getString(1) ?: ""
                    val size = cursor.getLong(2)

                    val uri =
                        ContentUris.withAppendedId(contentUri, id)
                    images.add(ImageStoreFile(uri, id, size, name))
                }
                cursor.close()
            }
        } catch (ignore: Exception) {
            // no-op
        }

        images.forEachIndexed { index, image ->
            withContext(Dispatchers.Default) {
                computeFeatures(image, classifier)
            }
            val total = images.size
            // Progress is computed before the image counts as done; for example, 4 images report
            // 0, 25, 50 and 75, and the final line sets 100. total is at least 1 inside the loop.
            viewModel.progress.value = (100 * index) / total
        }

        // Images whose feature extraction produced nothing are left out of clustering.
        val features = images.filter { it.features.isNotEmpty() }

        // If clustering throws IllegalArgumentException, the result is no groups rather than a
        // failed scan.
        viewModel.groups.value = try {
            val helper = MultiPurposeHelper(15)
            helper.clusterNeighbors(features.toCollection(ArrayList()))
        } catch (e: IllegalArgumentException) {
            emptyList()
        }
        // Every copy but the first of each group is selected for deletion.
        viewModel.groups.value!!.forEach { group -> group.points.drop(1).forEach { it.isChecked = true } }
        // Set to 100 even when no images were found, so listeners always see the scan finish.
        viewModel.progress.value = 100
    }

}
