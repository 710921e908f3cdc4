package app.diagnostics

import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.SingleLiveEvent
import app.files.FileItem

/**
 * The file cleaner's state: the files found for one category, the list shown, and the event that
 * tells the screen deletion is done.
 */
class FilesViewModel : ViewModel() {

    /** Columns read by the loaders, in the order they index them: id, name, size, date, mime. */
    val projection = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.DATE_MODIFIED,
        MediaStore.MediaColumns.MIME_TYPE
    )

    /** The files found; the loaders append to it and the sort and reverse actions reorder it. */
    val items = mutableListOf<FileItem>()

    val files: MutableList<FileItem>
        get() = items

    /** The list shown on screen, posted after loading, sorting or reversing. */
    val shownFiles = MutableLiveData<List<FileItem>>()
    val filesData: MutableLiveData<List<FileItem>>
        get() = shownFiles

    /** Set to true when deleting is over (or there was nothing to delete). */
    val mutableEvent = SingleLiveEvent<Boolean>()
    val loadEvent: MutableLiveData<Boolean>
        get() = mutableEvent
    val loadEventView: LiveData<Boolean>
        get() = mutableEvent

    /** The checked files; rows without a content uri are never deleted. */
    val selectedItems: List<FileItem>
        get() = items.filter { it.selected && it.contentUri != Uri.EMPTY }

    /** True when every file is checked (and so also for an empty list). */
    fun areAllSelected(): Boolean = items.all { it.selected }
}
