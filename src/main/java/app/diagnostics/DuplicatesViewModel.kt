/*
 * Holds the scan progress and the duplicate clusters, flattens them into the checked images the
 * delete step uses, and exposes a single-fire event for the delete step to post to.
 */
package app.diagnostics

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.clustering.Cluster
import app.events.SingleLiveEvent
import app.imagestore.ImageStoreFile

class DuplicatesViewModel : ViewModel() {

    val progress = MutableLiveData(0)
    val groups = MutableLiveData<List<Cluster>>(emptyList())

    val selectedDuplicates: List<ImageStoreFile>
        get() {
            val points = mutableListOf<ImageStoreFile>()
            // groups starts as an empty list, so the !! holds unless null is assigned later.
            groups.value!!.forEach { points.addAll(it.points) }
            return points.filter { it.isChecked && it.contentUri != Uri.EMPTY }
        }

    val mutableEvent = SingleLiveEvent<Any>()
    val event: LiveData<Any> = mutableEvent
}
