/*
 * Deletes the screenshots selected in the view model and records how many bytes were freed. On API
 * 30 and above it hands the URIs to a system delete-confirmation request and does not call
 * markCompleted; below that it deletes each URI directly, then calls markCompleted no sooner than
 * six seconds after deletion began.
 */
package app.diagnostics

import android.os.Build
import android.os.SystemClock
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import app.tools.CleanerTool
import com.telmefen.abcleaner.app.AbCleanerApp
import app.imagestore.ImageStoreFile
import com.telmefen.abcleaner.data.entities.StorageSavedEvent
import kotlinx.coroutines.delay

suspend internal fun CleanScreenshotsCoroutine(
    vm: ScreenshotViewModel,
    activity: FragmentActivity
) {
    val resolver = activity.contentResolver
    val screens = vm.getSelectedItems().map(ImageStoreFile::contentUri)
    var t = 0L

    if (Build.VERSION.SDK_INT >= 30) {
        val pi = MediaStore.createDeleteRequest(resolver, screens)
        activity.startIntentSenderForResult(pi.intentSender, ScanViewModel.DELETE_SCREENSHOTS, null, 0, 0, 0, null)
    } else {
        t = SystemClock.elapsedRealtime()

        // A SecurityException on one URI is ignored, so the remaining screenshots are still
        // deleted.
        screens.forEach {
            try {
                resolver.delete(it, null, null)
            } catch (s : SecurityException) {
            }
        }

        val elapsed = SystemClock.elapsedRealtime() - t
        // Pads the run to six seconds: if the deletions took 2000 ms, it waits 4000 ms; at 6000 ms
        // or more it completes at once.
        val delay = 6000L - elapsed

        if (delay <= 0L) {
            vm.markCompleted()
        } else {
            delay(delay)
            vm.markCompleted()
        }
    }

    var screenshotsSize = 0L
    // Only checked items count toward the saved bytes, and the event is recorded only when that
    // sum is positive.
    vm.getSelectedItems().forEach {
        if (it.isChecked) {
            screenshotsSize += it.sizeBytes
        }
    }
    if (screenshotsSize > 0L) {
        AbCleanerApp.repository.insert(StorageSavedEvent(workName = CleanerTool.Screenshots, bytesSaved = screenshotsSize))
    }
}
