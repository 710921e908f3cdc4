/*
 * Dispatches a click on the result fragment by selector. Selector 0 stores HealthScore on the view
 * model and pops back to mainScreen, and every other value calls the fragment's onBackConfirmed.
 */
package app.ui

import android.view.View
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.fragments.ResultFragment
import core.CleanerItem
import androidx.navigation.fragment.NavHostFragment

/** Handles clicks on the result screen's views, depending on [selector]. */
class ResultViewClickListener(
    val fragment: ResultFragment,
    val selector: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.selector) {
            0 -> {
                this.fragment.viewModel.selectedCleanerItem = CleanerItem.HealthScore
                val navController = NavHostFragment.findNavController(this.fragment)
                // Both outcomes return, so when mainScreen is not on the back stack the click only
                // changes the stored selection.
                if (navController.popBackStack(R.id.mainScreen, false, false)) {
                    return
                }
                return
            }
            else -> {
                this.fragment.onBackConfirmed()
                return
            }
        }
    }
}
