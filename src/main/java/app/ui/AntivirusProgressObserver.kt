package app.ui

import android.view.View
import com.telmefen.abcleaner.fragments.AntivirusFragment

/**
 * Observers of AntivirusFragment's view model. Kind 0 gets the scan percent: it updates the ring
 * and the package being scanned, and at 100 swaps the scanning views for the result list (once).
 * Kind 1 gets the deletion percent and shows it on the deletion ring.
 */
class AntivirusProgressObserver(val fragment: AntivirusFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.mBinding ?: return
        val percent = value as Int
        when (kind) {
            0 -> {
                fragment.updateProgress()
                binding.detailText.text = fragment.viewModel2.currentPackage
                if (percent >= 100 && !fragment.scanFinished) {
                    fragment.scanFinished = true
                    binding.grScanning.visibility = View.INVISIBLE
                    binding.grResults.visibility = View.VISIBLE
                    fragment.refreshScanResults()
                    fragment.updateDeleteButtonText()
                    binding.bDeleteAll.visibility = View.VISIBLE
                }
            }
            else -> {
                binding.deletionProgress.setProgressCompat(percent, true)
                binding.deletionText.text = "$percent%"
            }
        }
    }
}
