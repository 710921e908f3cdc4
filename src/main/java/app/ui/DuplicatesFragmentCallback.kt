/*
 * Updates the duplicates screen from three observed values: scan progress, the found clusters, and
 * a Boolean trigger. Progress moves the bar and, at exactly 100, reveals and enables the delete
 * button. The cluster list refreshes the adapter and sets the size label, and it reads the
 * progress LiveData to decide whether to leave that label blank. Every branch reads binding with
 * !!, so it can run only while the fragment's view exists.
 */
package app.ui

import android.view.View
import app.imagestore.ImageStoreFile
import app.clustering.Cluster
import app.util.AppSettings
import com.telmefen.abcleaner.fragments.DuplicatesFragment

/**
 * One callback type serves three observers, chosen by kind: 0 expects an Int progress, 1 a cluster
 * list, and any other value a Boolean. A mismatched value throws ClassCastException.
 */
class DuplicatesFragmentCallback(
    val fragment: DuplicatesFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val duplicatesFragment = this.fragment

        when (kind) {
            0 -> {
                with(p1 as Int) {
                    duplicatesFragment.binding!!.progressBar.setProgress(this)
                    // Only exactly 100 finishes the scan UI; any other value just moves the bar.
                    if (this == 100) {
                        duplicatesFragment.binding!!.timeText.setText(2132017870)
                        duplicatesFragment.updateDeleteLabel()
                        duplicatesFragment.binding!!.bDelete.isEnabled = true
                        // Fade the delete button in unless it is already shown
                        if (duplicatesFragment.binding!!.bDelete.visibility == View.VISIBLE) {
                            // Cancelling a running fade and forcing full opacity keeps a repeated
                            // 100 from leaving the button part-faded.
                            duplicatesFragment.binding!!.bDelete.animate().cancel()
                            duplicatesFragment.binding!!.bDelete.alpha = 1.0f
                        } else {
                            duplicatesFragment.binding!!.bDelete.visibility = View.VISIBLE
                            duplicatesFragment.binding!!.bDelete.alpha = 0.0f
                            // setListener(null) clears any listener left on the view's animator
                            // from an earlier animation.
                            duplicatesFragment.binding!!.bDelete.animate().alpha(1.0f).setListener(null)
                        }
                    }
                }
            }

            1 -> {
                val clusterList = (p1 as List<*>) as List<Cluster>
                // The adapter is refreshed before the sum; the list passed in is used only for the
                // size.
                duplicatesFragment.clustersAdapter.notifyDataSetChanged()
                // Sum the sizes of every file except the first one of each cluster
                var size = 0L
                for (clusters in clusterList) {
                    for (n2 in 1 until clusters.points.size) {
                        val file = clusters.points[n2] as ImageStoreFile
                        // For example, a cluster of three 2 MB files and another of two 5 MB files
                        // give 4 MB + 5 MB = 9 MB.
                        size += file.sizeBytes
                    }
                }
                // The label is blank only while the scan is below 100 and the size is 0; once the
                // scan completes, even 0 is formatted and shown. progress.value must be non-null.
                if (duplicatesFragment.getDuplicatesViewModel().progress.value!! < 100 && size == 0L)
                    duplicatesFragment.binding!!.tvFoundSize.text = ""
                else
                    duplicatesFragment.binding!!.tvFoundSize.text =
                        AppSettings.formatSize(size, duplicatesFragment.requireContext())
            }

            else -> {
                // false does nothing; only true calls playAndProceed.
                if (p1 as Boolean)
                    duplicatesFragment.playAndProceed()
            }
        }
    }


}
