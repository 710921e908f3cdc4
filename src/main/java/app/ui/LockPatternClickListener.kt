/*
 * Handles the two buttons of the pattern-creation screen. One pops the navigation stack, and the
 * other goes through AppSettings.navigate with an action-only direction.
 */
package app.ui

import android.view.View
import app.util.AppSettings
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.abcleaner.fragments.CreateLockPatternFragment

class LockPatternClickListener(val fragment: CreateLockPatternFragment, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // Type 0 goes back up. Any other type navigates from this fragment.
            0 -> NavHostFragment.findNavController(fragment).navigateUp()
            else -> AppSettings.navigate(fragment, 2131362182, ActionOnlyNavDirections(2131361860))
        }
    }
}
