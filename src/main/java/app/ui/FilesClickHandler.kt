/*
 * Handles four clicks on the files screen, chosen by index: showing a PopupMenu, reversing the
 * shown file order, finishing the scan, and navigating up. Any other index does nothing. Finishing
 * either runs at once or waits for a confirmation dialog, depending on whether any shown file is
 * flagged.
 */
package app.ui

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.abcleaner.fragments.FilesFragment

class FilesClickHandler(
    val fragment: FilesFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (index) {
            0 -> {
                // lazyState.value must hold a PopupMenu, or the cast throws.
                val popupMenu = fragment.lazyState.value as PopupMenu
                popupMenu.show()
            }
            1 -> {
                val viewModel = fragment.getFilesViewModel()
                val files = viewModel.files
                // files is reversed in place and the same list is posted, so each click flips the
                // order again.
                files.reverse()
                viewModel.shownFiles.postValue(files)
            }
            2 -> {
                // With nothing flagged the handler proceeds at once. Otherwise the user must
                // confirm in a dialog first. shownFiles.value must be non-null.
                if (!fragment.getFilesViewModel().shownFiles.value!!.any{ it.isFlagged }) {
                    fragment.finishScan(true, true)
                } else {
                    val dialogBuilder = AlertDialog.Builder(fragment.requireContext())
                    dialogBuilder.apply {
                        setTitle(2132017421)
                        setMessage(2132017420)
                        setNegativeButton(2132017380, DialogDismissListener(2))
                        // Only the positive button receives the fragment; the negative listener
                        // gets just the number 2.
                        setPositiveButton(2132017450, DismissDialogListener(fragment, 2))
                        show()
                    }
                }
            }
            // The back button leaves for the screen before.
            3 -> NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
