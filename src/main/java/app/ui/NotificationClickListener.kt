package app.ui

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.fragments.NotificationsScanResultFragment

/**
 * The buttons of the notification clean-up summary: kind 1 (first button) goes on to the result
 * screen, kind 0 (second button) opens the spam blocker's settings, kind 2 (close) goes back.
 */
class NotificationClickListener(
    private val fragment: NotificationsScanResultFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val navController = NavHostFragment.findNavController(fragment)
        when (kind) {
            0 -> navController.navigate(R.id.spamBlockerSettingsFragment)
            1 -> navController.navigate(
                R.id.resultFragment, null,
                NavOptions.Builder().setPopUpTo(R.id.notificationsScanResultFragment, true).build()
            )
            else -> navController.popBackStack()
        }
    }
}
