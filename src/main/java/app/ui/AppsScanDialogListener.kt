/*
 * Dialog button handler for the apps scan result screen. Kinds 0 and 2 clear
 * pendingPermissionCheck and close the dialog. Kind 1 opens the usage access settings. Any other
 * kind opens the overlay permission screen for this package. Both of those also start a hint
 * overlay activity.
 */
package app.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.diagnostics.ScanViewModel
import com.telmefen.abcleaner.activities.SettingHintOverlayActivity
import com.telmefen.abcleaner.fragments.AppsScanResultFragment

class AppsScanDialogListener(
    private val fragment: AppsScanResultFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val pContext = fragment
                pContext.pendingPermissionCheck = false
                di.dismiss()
            }
            1 -> {
                val pContext = fragment
                val status = pContext.permissionViewModel
                // The flag is set to true before leaving for settings. The cancel kinds, 0 and 2,
                // reset it to false.
                pContext.pendingPermissionCheck = true
                pContext.startActivity(Intent("android.settings.USAGE_ACCESS_SETTINGS"))
                // The hint activity is started second, so it opens above the settings screen.
                pContext.startActivity(Intent(pContext.requireActivity(), SettingHintOverlayActivity::class.java))
                di.dismiss()
            }
            2 -> {
                val pContext = fragment
                pContext.pendingPermissionCheck = false
                di.dismiss()
            }
            else -> {
                val pContext = fragment
                val status = pContext.permissionViewModel
                pContext.pendingPermissionCheck = true
                // The package: URI points the overlay settings at this app's own entry.
                pContext.startActivity(Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + pContext.requireActivity().packageName)))
                pContext.startActivity(Intent(pContext.requireActivity(), SettingHintOverlayActivity::class.java))
                di.dismiss()
            }
        }
    }
}
