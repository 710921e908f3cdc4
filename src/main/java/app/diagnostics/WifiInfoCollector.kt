/*
 * Rebuilds the Wi-Fi section of the device-info model with an enabled or disabled row. When Wi-Fi
 * is enabled, it also adds rows for the current IP address and the MAC address, and skips each of
 * them when its string is empty.
 */
package app.diagnostics

import android.content.Context
import com.telmefen.abcleaner.R
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.format.Formatter
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

suspend fun collectWifiInfo(
    deviceInfo: DeviceInfoViewModel, context: Context,
) {
    deviceInfo.wifiEntries.clear()

    val wifiEnabled =
        (context.applicationContext.getSystemService(
            Context.WIFI_SERVICE
        ) as WifiManager).isWifiEnabled

    if (wifiEnabled) {
        deviceInfo.wifiEntries.add(
            Pair(
                context.getString(R.string.wifi),
                context.getString(R.string.enabled)
            )
        )

        val ipAddress =
            (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)
                ?.connectionInfo?.let { Formatter.formatIpAddress(it.ipAddress) }

        if (ipAddress!!.isNotEmpty()) {
            deviceInfo.wifiEntries.add(
                Pair(
                    context.getString(R.string.ip_address),
                    ipAddress
                )
            )
        }

        // From API 23 the address comes from the wlan0 interface, with each byte written as two
        // uppercase hex digits joined by colons, so bytes 0A 1B give "0A:1B". A wlan0 without a
        // hardware address yields "" and no row. No wlan0, or a SocketException, yields the fixed
        // fallback string.
        val macAddress: String? = if (SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Collections.list(NetworkInterface.getNetworkInterfaces())
                    .find { it.name.equals("wlan0", ignoreCase = true) }?.run {
                        hardwareAddress?.joinToString(":") {
                            String.format("%02X", it)
                        } ?: ""
                    } ?: "02:00:00:00:00:00"
            } catch (ex: SocketException) {
                ex.printStackTrace()
                "02:00:00:00:00:00"
            }
        } else {
            (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)
                ?.connectionInfo?.macAddress
        }

        if (macAddress!!.isNotEmpty()) {
            deviceInfo.wifiEntries.add(
                Pair(
                    context.getString(R.string.mac_address),
                    macAddress
                )
            )
        }
    } else {
        deviceInfo.wifiEntries.add(
            Pair(
                context.getString(R.string.wifi),
                context.getString(R.string.disabled)
            )
        )
    }
}
