/*
 * Routes clicks on the screenshots screen by kind: 0 finishes the scan or asks for confirmation, 1
 * checks or unchecks every item, 2 goes back, and other kinds do nothing.
 */
package app.ui

import android.view.View
import com.telmefen.abcleaner.fragments.ScreenshotsFragment

class ScreenshotsClickListener(
    val fragment: ScreenshotsFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val viewModel = fragment.screenshotViewModel
                // With no item checked there is nothing to confirm, so the scan is finished
                // directly.
                if (viewModel.items.none { it.isChecked }) {
                    fragment.finishScan(true, true)
                } else {
                    // Only two of the categories ask for confirmation before deleting
                    when (viewModel.category.ordinal) {
                        // Each category passes its own three resource ids to the dialog; any other
                        // ordinal leaves the click without effect.
                        1 -> {
                            fragment.showConfirmDialog(
                                2132017421,
                                2132017420,
                                2132017450
                            )
                        }
                        3 -> {
                            fragment.showConfirmDialog(
                                2132017419,
                                2132017418,
                                2132017413
                            )
                        }
                        else -> Unit
                    }
                }
            }
            1 -> {
                val viewModel = fragment.screenshotViewModel
                // If every item is checked, all are unchecked; otherwise all are checked. For
                // example, 2 of 5 checked becomes 5 of 5.
                val shouldSelectAll = !viewModel.isAllSelected()
                viewModel.items.forEach { it.isChecked = shouldSelectAll }
                fragment.screenshotsAdapter.notifyDataSetChanged()
                fragment.updateToggleText()
            }
            // The X button leaves for the screen before, as on the other image cleaners.
            2 -> fragment.onBackConfirmed()
        }
    }
}
