/*
 * Click handler for the blurred-items screen. It works on the item list held in blurredViewModel
 * and refreshes blurredAdapter after changes.
 */
package app.ui

import android.app.AlertDialog
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.fragments.BlurredFragment

/**
 * Kind 0 deletes checked items or finishes, kind 1 sets every item's check state, kind 2 goes back, and other kinds
 * do nothing.
 */
class BlurredClickListener(
    private val fragment: BlurredFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> with(fragment) {
                val items = blurredViewModel.items
                var checked = false
                // When the collection is empty the loop is skipped and checked stays false, so an
                // empty list goes straight to finishScan.
                if (items !is Collection<*> || !items.isEmpty()) {
                    val iterator = items.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().isChecked) {
                            checked = true
                            break
                        }
                    }
                }
                // Ask for confirmation before deleting checked items
                if (checked) {
                    // Cancel only dismisses the dialog. The positive button hands handling to
                    // DismissDialogListener with this fragment and kind 0.
                    AlertDialog.Builder(requireContext()).setTitle(R.string.delete_selected_title).setMessage(R.string.blurred_delete_confirm_body).setNegativeButton(R.string.cancel, DialogDismissListener(0)).setPositiveButton(R.string.clean_cached_files, DismissDialogListener(this, 0)).show()
                } else {
                    // With nothing checked, the screen finishes with both showAd and proceed set
                    // to true.
                    finishScan(true, true)
                }
            }
            1 -> run {
                val pContext = fragment
                // allSelected is read once, before the loop. If every item is checked, every item
                // is unchecked. Otherwise every item becomes checked, even when only some of them
                // were.
                val shouldSelect = !pContext.blurredViewModel.allSelected
                val items = pContext.blurredViewModel.items
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val nextElement = iterator.next()
                    nextElement.isChecked = shouldSelect
                }
                // The adapter and the toggle text are refreshed after all items have changed, so
                // the list redraws only once.
                pContext.blurredAdapter.notifyDataSetChanged()
                pContext.updateToggleText()
            }
            // The back button leaves for the screen before.
            2 -> NavHostFragment.findNavController(fragment).navigateUp()
            else -> {}
        }
    }
}
