/*
 * Fills every device-info section by running the collectors concurrently on the IO dispatcher
 * inside the view model's scope. It signals completion only after all of them have finished.
 */
package app.diagnostics

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

suspend fun loadDeviceInfo(
    deviceInfo: DeviceInfoViewModel, context: Context,
) {
    val scope = deviceInfo.viewModelScope
    val dispatcher = Dispatchers.IO

    // Collect all sections in parallel and wait until every one has finished
    joinAll(
        scope.async(dispatcher) { collectBuildInfo(deviceInfo, context) },
        scope.async(dispatcher) { collectWifiInfo(deviceInfo, context) },
        scope.async(dispatcher) { collectNetworkInfo(deviceInfo, context) },
        scope.async(dispatcher) { collectBluetoothInfo(deviceInfo, context) },
        scope.launch(dispatcher) { loadMemoryStorage(deviceInfo, context) },
        scope.launch(dispatcher) { loadBatteryInfo(deviceInfo, context) },
    )

    // postValue may be called from any thread, so this works on whichever dispatcher resumes the
    // caller after joinAll.
    deviceInfo.loadCompleted.postValue(true)
    deviceInfo.loadJob = null
}
