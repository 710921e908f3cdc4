package app.ui

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.widget.L0_2
import com.telmefen.abcleaner.fragments.FilesFragment

class FilesClickHandler(
    val fragment: FilesFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (index) {
            0 -> {
                val menuHelper = fragment.lazyState.value as L0_2
                val popupMenu  = menuHelper.c
                // Clicks while the menu is open do nothing. A missing anchor throws.
                if (!popupMenu.isShowing()) {
                    if (popupMenu.anchorView == null) throw IllegalStateException(
                        "MenuPopupHelper cannot be used without an anchor"
                    )
                    popupMenu.showPopup(0, 0, false, false)
                }
            }
            1 -> {
                val viewModel = fragment.viewModel
                val files = viewModel.files
                // reverse works in place on viewModel.files, so each click flips the order and
                // posts that same list.
                files.reverse()
                viewModel.videos.postValue(files)
            }
            2 -> {
                // With nothing flagged the handler proceeds at once. Otherwise the user must
                // confirm in a dialog first. videos.value must be non-null.
                if (!fragment.viewModel.videos.value!!.any{ it.isFlagged }) {
                    fragment.proceed(true, true)
                } else {
                    val dialogBuilder = AlertDialog.Builder(fragment.requireContext())
                    dialogBuilder.apply {
                        setTitle(2132017421)
                        setMessage(2132017420)
                        setNegativeButton(2132017380, DialogDismissListener(2))
                        setPositiveButton(2132017450, DismissDialogListener(fragment, 2))
                        show()
                    }
                }
            }
        }
    }
}
