/*
 * Handles callbacks from the blurred-photo screen, with the type chosen when the lambda is built.
 * Type 0 takes a scan percentage: it moves the progress bar, totals the found size, appends newly
 * found items to the adapter and, at 100, shows the finished state. Every other type takes a
 * Boolean and calls playAndProceed only when it is true.
 */
package app.ui

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.diagnostics.BlurredViewModel
import app.util.AppSettings
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.fragments.BlurredFragment
import kotlin.jvm.internal.Lambda

class BlurredFragmentUpdater(val fragment: BlurredFragment, val type: Int) :
    Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (type) {
            0 -> {
                val integer = p as Int
                fragment.binding!!.progressBar.progress = integer
                val binding = fragment.binding!!
                // The size is summed again over every item on each progress update.
                val quantityString = AppSettings.formatSize(
                    fragment.blurredViewModel.items.sumOf { it.sizeBytes },
                    fragment.requireContext()
                )
                binding.tvFoundSize.text = quantityString
                // Append only the items that the adapter has not shown yet
                with(fragment.blurredAdapter) {
                    // selectedCount holds how many items the adapter already has. With 12 items
                    // and selectedCount 8, four items are inserted at position 8 and selectedCount
                    // becomes 12.
                    val size = (viewModel as BlurredViewModel).items.size - selectedCount
                    if (size > 0) {
                        images.addAll((viewModel as BlurredViewModel).items.subList(selectedCount, selectedCount + size))
                        notifyItemRangeInserted(selectedCount, size)
                        selectedCount += size
                    }
                }
                if (fragment.blurredViewModel.items.isEmpty()) {
                    // An empty list clears the count text rather than showing zero.
                    fragment.binding!!.tvImagesCount.text = ""
                } else {
                    fragment.binding!!.tvImagesCount.text =
                        fragment.binding!!.root.context.getString(R.string.blurred_photos_in_storage, fragment.blurredViewModel.items.size)
                }
                if (integer == 100) {
                    fragment.binding!!.tvToggle.isInvisible = fragment.blurredViewModel.items.isEmpty()
                    fragment.binding!!.timeText.setText(R.string.sweeping_done_text)
                    fragment.updateSizeLabel()
                    fragment.binding!!.bDelete.isEnabled = true
                    // A button that is already showing has any running fade cancelled and is set
                    // fully opaque. Otherwise it starts transparent and fades in, and
                    // setListener(null) drops any listener left from an earlier animation.
                    if (fragment.binding!!.bDelete.isVisible) {
                        fragment.binding!!.bDelete.animate().cancel()
                        fragment.binding!!.bDelete.alpha = 1f
                    } else {
                        fragment.binding!!.bDelete.isVisible = true
                        fragment.binding!!.bDelete.alpha = 0f
                        fragment.binding!!
                            .bDelete
                            .animate()
                            .alpha(1f)
                            .setListener(null)
                    }
                }
            }
            1 -> {
                val it = p as Boolean
                if (it) {
                    fragment.playAndProceed()
                }
            }
            else -> {
                // This branch behaves the same as type 1, so every type other than 0 acts alike.
                val it = p as Boolean
                if (it) {
                    fragment.playAndProceed()
                }
            }
        }
    }
}
