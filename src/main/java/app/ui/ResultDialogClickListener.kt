/*
 * Handles a button press in a dialog on the result fragment, using the selector fixed at
 * construction. The which argument is never read, so every button of a dialog given this listener
 * acts alike. Selectors 0/1, 4/5 and 6/else form pairs around three pending flags on the fragment.
 * The first of each pair clears its flag, and the second sets it and launches a system settings
 * screen followed by the hint overlay activity. Selector 2 navigates back and selector 3 opens the
 * app's settings page. Each branch dismisses the dialog as its last step.
 */
package app.ui

import android.content.DialogInterface
import android.content.Intent
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.activities.SettingHintOverlayActivity
import com.telmefen.abcleaner.fragments.ResultFragment
import androidx.navigation.fragment.NavHostFragment
import app.util.AppSettings
import core.CleanerItem

/** Handles the result screen's dialog buttons, depending on [selector]. */
class ResultDialogClickListener(
    val fragment: ResultFragment,
    val selector: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (this.selector) {
            0 -> {
                this.fragment.notificationCleanerPending = false
                dialogInterface.dismiss()
                return
            }
            1 -> {
                this.fragment.viewModel
                // The flag is set before either launch, so it already holds true by the time
                // control passes to the settings screen.
                this.fragment.notificationCleanerPending = true
                this.fragment.startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
                // The hint overlay is started after the settings screen, so it is the last one
                // launched. requireActivity throws if the fragment has lost its activity.
                this.fragment.startActivity(Intent(this.fragment.requireActivity(), SettingHintOverlayActivity::class.java))
                dialogInterface.dismiss()
                return
            }
            2 -> {
                // The view model gets the item before navigation starts, so it is already stored
                // when the back stack is popped.
                this.fragment.viewModel.selectedCleanerItem = CleanerItem.HealthScore
                val navController = NavHostFragment.findNavController(this.fragment)
                // Pops back to the home screen (the main screen holding Home, kept on the stack).
                // The dialog is dismissed either way.
                navController.popBackStack(R.id.mainScreen, false, false)
                dialogInterface.dismiss()
                return
            }
            3 -> {
                this.fragment.viewModel
                val packageName = this.fragment.requireContext().packageName
                // The fragment's own package name picks which app's settings page is opened.
                AppSettings.openAppSettings(this.fragment, packageName)
                dialogInterface.dismiss()
                return
            }
            4 -> {
                this.fragment.networkPending = false
                dialogInterface.dismiss()
                return
            }
            5 -> {
                this.fragment.viewModel
                this.fragment.networkPending = true
                // This pair sends the user to the usage access screen rather than the notification
                // listener screen the other two pairs use.
                this.fragment.startActivity(Intent("android.settings.USAGE_ACCESS_SETTINGS"))
                this.fragment.startActivity(Intent(this.fragment.requireActivity(), SettingHintOverlayActivity::class.java))
                dialogInterface.dismiss()
                return
            }
            6 -> {
                this.fragment.notificationBlockerPending = false
                dialogInterface.dismiss()
                return
            }
            else -> {
                this.fragment.viewModel
                // Any selector above 6 or below 0 lands here and mirrors selector 1, but for
                // notificationBlockerPending.
                this.fragment.notificationBlockerPending = true
                this.fragment.startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
                this.fragment.startActivity(Intent(this.fragment.requireActivity(), SettingHintOverlayActivity::class.java))
                dialogInterface.dismiss()
                return
            }
        }
    }
}
