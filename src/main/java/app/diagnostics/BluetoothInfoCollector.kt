/*
 * Rebuilds the Bluetooth section of the device-info model by emptying its list, then adding an
 * enabled or disabled row and, when enabled, an address row.
 */
package app.diagnostics

import android.bluetooth.BluetoothAdapter
import android.content.Context
import com.telmefen.abcleaner.R

suspend fun collectBluetoothInfo(
    deviceInfo: DeviceInfoViewModel, context: Context,
) {
    deviceInfo.bluetoothEntries.clear()
    val adapter = BluetoothAdapter.getDefaultAdapter()

    // A missing adapter is treated the same as a switched-off one, so the list ends up with a
    // single "disabled" row.
    if (adapter != null && adapter.isEnabled) {
        deviceInfo.bluetoothEntries.add(
            Pair(
                context.getString(R.string.bluetooth),
                context.getString(R.string.enabled)
            )
        )

        val mac = BluetoothAdapter.getDefaultAdapter().let {
            if (it != null) it.address else context.getString(R.string.none)
        }

        // An empty address string skips the address row, which leaves only the enabled row.
        if (mac.isNotEmpty()) {
            deviceInfo.bluetoothEntries.add(
                Pair(
                    context.getString(R.string.bluetooth_address),
                    mac
                )
            )
        }
    } else {
        deviceInfo.bluetoothEntries.add(
            Pair(
                context.getString(R.string.bluetooth),
                context.getString(R.string.disabled)
            )
        )
    }
}
