/*
 * Deletes the selected blurred-image media and records the bytes freed. On API 30 and above, the
 * system confirmation dialog does the deleting and returns its result under DELETE_BLURRED. Below
 * API 30, each URI is deleted directly.
 */
package app.diagnostics

import android.os.Build
import android.os.SystemClock
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.telmefen.abcleaner.data.entities.StorageSavedEvent
import app.tools.CleanerTool
import com.telmefen.abcleaner.app.AbCleanerApp

suspend fun deleteMedia(
    activity: FragmentActivity,
    viewModel: BlurredViewModel
) {
    val resolver = activity.contentResolver
    val items = viewModel.selectedItems
    val uris = items.map { it.contentUri }
    if (Build.VERSION.SDK_INT >= 30) {
        val intentSender = MediaStore.createDeleteRequest(resolver, uris).intentSender
        activity.startIntentSenderForResult(intentSender, ScanViewModel.DELETE_BLURRED, null, 0, 0, 0, null)
    } else {
        val start = SystemClock.elapsedRealtime()

        // A SecurityException on one URI is ignored, so the remaining URIs still get deleted.
        for (uri in uris) {
            try {
                resolver.delete(uri, null, null)
            } catch (_: SecurityException) {
            }
        }
        val elapsed = SystemClock.elapsedRealtime() - start
        // Pads the step to at least 6 s: if deleting took 1500 ms, it waits 4500 ms before posting
        // true.
        val remaining = 6000L - elapsed
        if (remaining <= 0L) {
            viewModel.mutableEvent.postValue(true)
        } else {
            kotlinx.coroutines.delay(remaining)
            viewModel.mutableEvent.postValue(true)
        }
    }
    // Runs on either branch and sums only checked items; a zero total stores nothing.
    var totalSize = 0L
    for (item in viewModel.selectedItems) {
        val size = if (item.isChecked) item.sizeBytes else 0L
        totalSize += size
    }
    if (totalSize > 0L) {
        AbCleanerApp.repository
            .insert(StorageSavedEvent(workName = CleanerTool.Blurred, bytesSaved = totalSize))
    }
}
