/*
 * Deletes the duplicate images checked in a DuplicatesViewModel and records the bytes freed. On
 * Android 11 and later it starts a system delete request that the user must confirm, with its
 * result returning to the activity under DELETE_DUPLICATES. On older versions it deletes each URI
 * through the content resolver and then posts true on the view model's event. On both paths a
 * StorageSavedEvent is inserted when the summed size is positive.
 */
package app.diagnostics

import android.os.Build
import android.os.SystemClock
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import app.tools.CleanerTool
import com.telmefen.abcleaner.app.AbCleanerApp
import com.telmefen.abcleaner.data.entities.StorageSavedEvent
import kotlinx.coroutines.delay

class DeleteDuplicatesCoroutine(
    val activity: FragmentActivity,
    val viewModel: DuplicatesViewModel
) {

    suspend fun run() {
        val resolver = activity.contentResolver

        val uris = viewModel.selectedDuplicates
            .map { it.contentUri }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val pendingIntent = MediaStore.createDeleteRequest(resolver, uris)
            activity.startIntentSenderForResult(pendingIntent.intentSender, ScanViewModel.DELETE_DUPLICATES, null, 0, 0, 0, null)
        } else {
            val start = SystemClock.elapsedRealtime()
            uris.forEach {
                try {
                    // A SecurityException on one URI skips only that file, and the loop carries on
                    // with the rest.
                    resolver.delete(it, null, null)
                } catch (ignore: SecurityException) {
                    // ignore
                }
            }
            val duration = SystemClock.elapsedRealtime() - start

            // wait out the rest of a minimum six-second deletion time
            if (6000L - duration <= 0) {
                viewModel.mutableEvent.postValue(true)
            } else {
                // For example, deletions that took 1,500 ms wait another 4,500 ms, while 7,000 ms
                // posts at once.
                delay(6000L - duration)
                viewModel.mutableEvent.postValue(true)
            }
        }

        // The selection is read again here; for example, checked files of 1,000 and 2,500 bytes
        // give 3,500, and an empty selection gives 0 and inserts nothing.
        val bytesSaved = viewModel.selectedDuplicates
            .sumOf { if (it.isChecked) it.sizeBytes else 0L }
        if (bytesSaved > 0) {
            AbCleanerApp.repository.insert(
                StorageSavedEvent(
                    workName = CleanerTool.Duplicates,
                    bytesSaved = bytesSaved
                )
            )
        }
    }

}
