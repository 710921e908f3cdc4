/*
 * Holds the image-listing state: the category that drives loadScreenshots' filter, a progress
 * percentage, the loaded items with their check marks, and a one-shot completion event.
 */
package app.diagnostics

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.imagestore.ImageStoreFile
import app.common.MediaCategory
import app.events.SingleLiveEvent

class ScreenshotViewModel : ViewModel() {

    var category: MediaCategory = MediaCategory.Screenshots
    val progress = MutableLiveData(0)
    val items = arrayListOf<ImageStoreFile>()

    val completedEvent = SingleLiveEvent<Boolean>()
    val completed = completedEvent

    /**
     * all returns true on an empty list.
     */
    fun isAllSelected() = items.all { it.isChecked }

    fun getSelectedItems() = items.filterTo(arrayListOf()) {
        it.isChecked && it.contentUri != Uri.EMPTY
    }

    fun isScreenshots() = category == MediaCategory.Screenshots

    fun markCompleted() {
        completedEvent.postValue(true)
    }

}
