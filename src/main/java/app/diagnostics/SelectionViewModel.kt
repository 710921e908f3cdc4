/*
 * Holds a list of selection items behind a read-only view, along with a checked count.
 * countSelected recomputes that count on demand, and it is not updated when the list changes.
 */
package app.diagnostics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.selection.SelectionItem

class SelectionViewModel : ViewModel() {

    var selectedTotal: Int = 0

    val selection = MutableLiveData<List<SelectionItem>>(emptyList())
    var selectedCount: Int = 0

    val selectionView: LiveData<List<SelectionItem>>
        get() = selection

    fun countSelected() {
        // selection starts as an empty list, so this gives 0 until items are set.
        selectedCount = selection.value!!.count { it.isChecked }
    }

}
