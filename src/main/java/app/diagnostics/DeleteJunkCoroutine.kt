/*
 * Deletes the junk files checked in a FilesViewModel and records the space freed. From Android 11
 * it hands the URIs to a system delete request that the user must confirm, with its result
 * returning under DELETE_FILES. Below Android 11 it deletes each URI directly, pads the run to six
 * seconds and posts true on the view model's event. The checked sizes are then summed and saved as
 * a Junk saving when positive.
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

class DeleteJunkCoroutine(
    val activity: FragmentActivity,
    val viewModel: FilesViewModel
) {

    suspend fun run() {
        val uris = viewModel.selectedItems
            .map { it.contentUri }

        val resolver = activity.contentResolver

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val pendingIntent = MediaStore.createDeleteRequest(resolver, uris)
            activity.startIntentSenderForResult(pendingIntent.intentSender, ScanViewModel.DELETE_FILES, null, 0, 0, 0, null)
        } else {
            val start = SystemClock.elapsedRealtime()
            uris.forEach {
                try {
                    // Files the app may not delete throw a SecurityException, which is swallowed
                    // so the remaining URIs are still tried.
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
                // For example, a 2,000 ms run waits 4,000 ms more before posting, while a run over
                // 6,000 ms posts at once.
                delay(6000L - duration)
                viewModel.mutableEvent.postValue(true)
            }
        }

        // For example, checked items of 4,096 and 904 bytes record 5,000, and an empty selection
        // records nothing.
        val bytesSaved = viewModel.selectedItems
            .sumOf { if (it.isChecked) it.sizeBytes else 0L }

        if (bytesSaved > 0) {
            AbCleanerApp.repository.insert(
                StorageSavedEvent(
                    workName = CleanerTool.Junk,
                    bytesSaved = bytesSaved
                )
            )
        }

    }

}
