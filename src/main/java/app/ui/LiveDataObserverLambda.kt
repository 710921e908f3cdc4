/*
 * Observer body for ScanProgressFragment's LiveData. Kind 0 receives progress percentages, and any
 * other kind receives finish messages.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class LiveDataObserverLambda(
    private val scanFragment: ScanProgressFragment,
    private val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
            val progress = p1 as Int
            scanFragment.onProgressUpdate(progress)
            // Only an exact value of 100 counts, and only while pending is set. If there is no
            // progress view, the animation is skipped and the fragment goes straight to observing
            // scan state.
            if (progress == 100) {
                if (scanFragment.pending) {
                scanFragment.prepareAnimation()
                val progressView = scanFragment.progressView
                if (progressView != null) {
                    progressView.addAnimatorListener(
                        AnimatorCallback(
                            scanFragment,
                            2
                        )
                    )
                    progressView.playAnimation()
                } else {
                    scanFragment.observeScanState()
                }
                }
            }
            Unit
            }
            else -> {
                val title = p1 as String
                // The received message value is not passed on. Only the callback is triggered.
                scanFragment.onScanMessage()
                Unit
            }
        }
    }
}
