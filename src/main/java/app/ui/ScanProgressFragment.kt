/*
 * Base class for scan screens that show progress from the activity-scoped ScanViewModel. Progress
 * values flow from progressPercent into onProgressUpdate. playAndProceed marks the screen as
 * pending. Once the scan is done, it either plays the progress animation or observes the finish
 * event and launches the interstitial coroutine.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.diagnostics.InterstitialAdCoroutine
import app.diagnostics.ScanViewModel
import com.telmefen.abcleaner.R
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.launch

abstract class ScanProgressFragment : BackPressFragment() {
    /**
     * Scoped to the activity, so every scan fragment in it shares one instance and its progress.
     */
    val viewModel: ScanViewModel by activityViewModels()
    var progressView: LottieAnimationView? = null
    var pending = false

    open fun onProgressUpdate(progress: Int) {
    }

    abstract fun prepareAnimation()
    abstract fun onScanMessage()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.progressPercent.observe(viewLifecycleOwner, Observer(LiveDataObserverLambda(this, 0)))
        // Stays null when the layout has no view with this id. Callers check for null and skip the
        // animation in that case.
        progressView = view.findViewById(R.id.progressView)
    }

    fun playAndProceed() {
        // If the scan is not done yet, this flag lets the progress observer proceed later, when
        // 100 arrives.
        pending = true
        // Proceed right away only if the scan has already finished
        if (viewModel.done) {
            prepareAnimation()
            val lottie = progressView
            if (lottie != null) {
                lottie.addAnimatorListener(AnimatorCallback(this, 2))
                lottie.playAnimation()
                return
            } else observeScanState()
        }
    }

    fun observeScanState() {
        viewModel.finishEventView.observe(viewLifecycleOwner, Observer(LiveDataObserverLambda(this, 1)))
        val scanViewModel = viewModel
        scanViewModel.viewModelScope.launch(block = InterstitialAdCoroutine(scanViewModel, null))
    }

    open fun finishScan(showAd: Boolean, proceed: Boolean) {
    // pending is cleared here first. When proceed is true, playAndProceed then sets it again.
    pending = false
    if (showAd) viewModel.startScan("any_inter")
    if (proceed) playAndProceed()
    }
}
