package app.diagnostics

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The closing step of a scan, launched by ScanProgressFragment.observeScanState in the view
 * model's scope: waits for the scan to be over, announces its end, then asks for the interstitial
 * of the scan's placement ([ScanViewModel.interstitialEvent], which MainActivity hands to
 * NotificationActionHandler: shown if loaded, else loaded for the next time).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun InterstitialAdCoroutine(viewModel: ScanViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    viewModel.awaitFinish()
    viewModel.interstitialEvent.value = viewModel.placement
}
