/*
 * Observes the screenshot scan streams and updates the screenshots screen. The progress stream
 * updates the bar, the found size, the list and the count text, and at 100 it shows the toggle and
 * fades in the delete button. The Boolean streams move on through playAndProceed when the value is
 * true.
 */
package app.ui

import android.view.View
import app.diagnostics.ScreenshotViewModel
import com.telmefen.abcleaner.fragments.ScreenshotsFragment
import app.util.AppSettings

class ScreenshotsObserver(
    val fragment: ScreenshotsFragment,
    val kind: Int) : (Any?) -> Unit {

    /**
     * kind selects the stream: 0 is progress as Int; others are Booleans. Any other value type
     * throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val progress = value as Int
                // Throws NullPointerException if binding is null when a value arrives.
                val binding = fragment.binding!!

                binding.progressBar.progress = progress

                // The total size of all found items is recomputed from scratch on every progress
                // value.
                val poolSize = fragment.screenshotViewModel.items.fold(0L) { acc, item -> acc + item.sizeBytes }

                binding.tvFoundSize.text = AppSettings.formatSize(poolSize, fragment.requireContext())

                with(fragment.screenshotsAdapter) {
                    // selectedCount holds how many rows the adapter has been told about, and only
                    // rows past it are inserted. For example, 3 known rows and 7 items inserts
                    // positions 3 to 6 and sets it to 7.
                    val start = this.selectedCount
                    val itemCount = (this.viewModel as ScreenshotViewModel).items.size - start
                    this.notifyItemRangeInserted(start, itemCount)
                    this.selectedCount += itemCount
                }

                if (fragment.screenshotViewModel.items.isEmpty()) {
                    binding.tvImagesCount.text = ""
                } else {
                    // Picks one of two format resources by isScreenshots(); both take the item
                    // count as the argument.
                    val textRes = if (fragment.screenshotViewModel.isScreenshots()) {
                        2132017875
                    } else {
                        2132017572
                    }

                    val context = binding.root.context
                    val size = fragment.screenshotViewModel.items.size

                    binding.tvImagesCount.text = context.getString(textRes, size)
                }

                // Only the final progress value of 100 completes the screen setup.
                if (progress == 100) {
                    binding.tvToggle.visibility = if (fragment.screenshotViewModel.items.isEmpty()) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }

                    binding.timeText.setText(2132017870)
                    fragment.updateSelectionText()
                    binding.bDelete.isEnabled = true

                    // A button that is already visible has its animation cancelled and is set
                    // fully opaque; a hidden one is shown at alpha 0 and faded to 1.
                    if (binding.bDelete.visibility == View.VISIBLE) {
                        binding.bDelete.animate().cancel()
                        binding.bDelete.alpha = 1.0f
                    } else {
                        binding.bDelete.visibility = View.VISIBLE
                        binding.bDelete.alpha = 0.0f

                        binding.bDelete.animate().alpha(1.0f).setListener(null)
                    }
                }
            }
            1 -> {
                val isScanComplete = value as Boolean
                if (isScanComplete) {
                    fragment.playAndProceed()
                }
            }
            2 -> {
                val confirmed = value as Boolean
                if (confirmed) {
                    fragment.playAndProceed()
                }
            }
            else -> {
                val confirmed = value as Boolean
                if (confirmed) {
                    fragment.playAndProceed()
                }
            }
        }
    }
}
