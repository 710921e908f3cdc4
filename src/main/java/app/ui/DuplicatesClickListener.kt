/*
 * Handles clicks on the duplicates screen. It reads the checked state of every group from the view
 * model, then either asks for confirmation in a dialog or finishes the scan at once.
 */
package app.ui

import android.app.AlertDialog
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.fragments.DuplicatesFragment

class DuplicatesClickListener(val fragment: DuplicatesFragment, val type: Int) :
    View.OnClickListener {

    /**
     * Type 0 deletes, type 1 goes back; every other type ignores the click.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Ask for confirmation only when some duplicate is checked
                if (
                    fragment.getDuplicatesViewModel().groups.value!!.any {
                        it.points.any { it.isChecked }
                    }
                ) {
                    // This branch only opens the dialog. Whatever follows is left to the listeners
                    // on its two buttons.
                    AlertDialog.Builder(fragment.requireContext())
                        .setTitle(R.string.delete_duplicates_confirm_title)
                        .setMessage(R.string.delete_duplicates_confirm_message)
                        .setNegativeButton(
                            R.string.delete_duplicates_rescan_again,
                            DialogDismissListener(1)
                        )
                        .setPositiveButton(
                            R.string.delete_duplicates_confirm_delete,
                            DismissDialogListener(fragment, 1)
                        )
                        .show()
                } else {
                    // When nothing is checked, no dialog appears and finishScan(true, true) is
                    // called directly.
                    fragment.finishScan(true, true)
                }
            }
            // The back button leaves for the screen before.
            1 -> NavHostFragment.findNavController(fragment).navigateUp()
            else -> {
            }
        }
    }
}
