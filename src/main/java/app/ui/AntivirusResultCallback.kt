package app.ui

import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.telmefen.abcleaner.fragments.AntivirusFragment

/**
 * Results of AntivirusFragment's two uninstall launchers.
 * Kind 0 (permissionLauncher, the "delete selected" loop): reports the deletion percent, then
 * uninstalls the next selected app, or finishes the screen when none is left. It also starts the
 * loop (AntivirusClickListener kind 1 calls it with a null result).
 * Kind 1 (settingsLauncher, the risk-app dialog): drops the app from the Privacy list once the
 * system reports it removed, closes the dialog and refreshes the results.
 */
class AntivirusResultCallback(val fragment: AntivirusFragment, val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val viewModel = fragment.viewModel2
        when (kind) {
            0 -> {
                val total = viewModel.selectedCount
                viewModel.deletionState.value = if (total == 0) 100 else viewModel.deletedCount * 100 / total
                val next = viewModel.takeSelectedApp()
                if (next != null) {
                    fragment.permissionLauncher.launch(next)
                } else {
                    fragment.deleteInProgress = false
                    fragment.finishScan(true, true)
                }
            }
            else -> {
                val app = viewModel.selectedRiskApp
                if (result == true && app != null) {
                    viewModel.riskyApps.remove(app)
                    viewModel.appPermissions.remove(app.packageName)
                }
                viewModel.selectedRiskApp = null
                fragment.mBinding?.riskAppDialog?.visibility = View.GONE
                fragment.refreshScanResults()
            }
        }
    }
}
