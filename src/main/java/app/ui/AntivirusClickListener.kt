package app.ui

import android.view.View
import app.util.AppSettings
import com.telmefen.abcleaner.fragments.AntivirusFragment

/**
 * Clicks of the antivirus screen. Kind 0: the back button (acts as the system back). Kind 1: the
 * delete button, which shows the deletion progress and starts uninstalling the selected malware
 * and dangerous apps one by one. Kinds 2 to 4: the risk-app dialog's actions: uninstall the app,
 * open its system App info page, close the dialog.
 */
class AntivirusClickListener(val fragment: AntivirusFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel2
        when (kind) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> {
                if (fragment.deleteInProgress) return
                fragment.deleteInProgress = true
                viewModel.countSelected()
                viewModel.deletedCount = 0
                val binding = fragment.mBinding!!
                binding.grResults.visibility = View.INVISIBLE
                binding.bDeleteAll.visibility = View.GONE
                binding.grDeletionProgress.visibility = View.VISIBLE
                fragment.applyProgressColors()
                AntivirusResultCallback(fragment, 0).onActivityResult(null)
            }
            2 -> viewModel.selectedRiskApp?.applicationInfo?.let { fragment.settingsLauncher.launch(it) }
            3 -> viewModel.selectedRiskApp?.let { AppSettings.openAppSettings(fragment, it.packageName) }
            else -> {
                viewModel.selectedRiskApp = null
                fragment.mBinding!!.riskAppDialog.visibility = View.GONE
            }
        }
    }
}
