package app.diagnostics

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The closing step of a scan, launched by ScanProgressFragment.observeScanState in the view
 * model's scope: waits for the scan to be over and announces its end. It holds no activity, so it
 * shows no interstitial itself.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun InterstitialAdCoroutine(viewModel: ScanViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    viewModel.awaitFinish()
}
