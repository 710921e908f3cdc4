/*
 * Saves a scaled copy of each selected image, deletes the originals whose copy was saved, and
 * records the bytes saved. Each image is scaled on the IO dispatcher, and the compressed sizes are
 * summed. The deletion then follows the same steps as the screenshot cleaner, with the six-second
 * minimum measured from before compression, so the compression time counts toward it.
 */
package app.diagnostics

import android.os.Build
import android.os.SystemClock
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import app.tools.CleanerTool
import com.telmefen.abcleaner.app.AbCleanerApp
import app.imagestore.ImageStoreFile
import app.imagestore.saveScaledImage
import com.telmefen.abcleaner.data.entities.StorageSavedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun CompressSelectedCoroutine(
    vm: ScreenshotViewModel,
    activity: FragmentActivity
) {
    // The clock starts before compression, so on the direct-delete path a compression taking more
    // than six seconds leaves no extra wait.
    val t = SystemClock.elapsedRealtime()
    val selectedItems = ArrayList<ImageStoreFile>()

    var successSum = 0L
    vm.getSelectedItems().forEach { imageItem ->
        val successBytes = withContext(Dispatchers.IO) {
            saveScaledImage(imageItem, activity)
        }
        // A result of zero or less means no copy was saved; that original is neither deleted nor
        // counted.
        if (successBytes > 0L) {
            successSum += successBytes
            selectedItems.add(imageItem)
        }
    }

    val resolver = activity.contentResolver
    // Only the items whose scaled copy was saved are deleted.
    val screens = selectedItems.map(ImageStoreFile::contentUri)

    // On API 30 and above the system asks for confirmation, with request code 12, when there is
    // anything to delete. markCompleted is not called on this path.
    if (Build.VERSION.SDK_INT >= 30 && screens.isNotEmpty()) {
        val pi = MediaStore.createDeleteRequest(resolver, screens)
        activity.startIntentSenderForResult(pi.intentSender, ScanViewModel.DELETE_SCREENSHOTS, null, 0, 0, 0, null)
    } else {
        screens.forEach {
            try {
                resolver.delete(it, null, null)
            } catch (s : SecurityException) {
            }
        }

        val delta = SystemClock.elapsedRealtime() - t
        val remaining = 6000L - delta

        // With nothing to delete on API 30 and above, the code also takes this path: it deletes
        // nothing, waits out the remaining time and completes.
        if (remaining <= 0) {
            vm.markCompleted()
        } else {
            delay(remaining)
            vm.markCompleted()
        }
    }

    var totalSuccessBytes = 0L
    for (item in selectedItems) {
        if (item.isChecked) {
            totalSuccessBytes += item.sizeBytes
        }
    }

    // The saving is each checked item's original size minus the combined size of the scaled
    // copies: for a 5,000,000-byte original scaled to 1,200,000 bytes, 3,800,000 is recorded.
    totalSuccessBytes -= successSum
    if (totalSuccessBytes > 0L) {
        AbCleanerApp.repository.insert(StorageSavedEvent(workName = CleanerTool.Compressed, bytesSaved = totalSuccessBytes))
    }
}
