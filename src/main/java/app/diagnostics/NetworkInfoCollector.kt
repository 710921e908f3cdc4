/*
 * Rebuilds the mobile-network section of the device-info model. It asks the connectivity service
 * for the active network. Only when that network is mobile does it report mobile as enabled and,
 * if the phone-state permission is granted, add a row naming the radio technology as a short
 * lowercase label. Every other case yields a single "disabled" row.
 */
package app.diagnostics

import android.Manifest
import android.content.Context
import com.telmefen.abcleaner.R
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import androidx.core.content.ContextCompat

suspend fun collectNetworkInfo(
    deviceInfo: DeviceInfoViewModel, context: Context,
) {
    deviceInfo.networkEntries.clear()

    val networkInfo =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    // No active network, or an active non-mobile one such as Wi-Fi, falls to the else branch. The
    // row therefore reflects which network is active, not whether mobile data is switched on.
    if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
        deviceInfo.networkEntries.add(
            Pair(
                context.getString(R.string.mobile_network),
                context.getString(R.string.enabled)
            )
        )
        // The telephony service is read only on this branch. Without READ_PHONE_STATE, its network
        // type is never queried.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // This stays empty unless the permission check passes, and an empty value suppresses the
        // classification row further down.
        var networkType = ""
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Listed constants map to fixed labels, so NETWORK_TYPE_LTE becomes "lte". Any other
            // code is shown as its number, so NETWORK_TYPE_UNKNOWN (0) becomes "0".
            when (val ntwType: Int = telephonyManager.networkType) {
                NETWORK_TYPE_1xRTT -> networkType = "1xrtt"
                NETWORK_TYPE_CDMA -> networkType = "cdma"
                NETWORK_TYPE_EDGE -> networkType = "edge"
                NETWORK_TYPE_EHRPD -> networkType = "ehrpd"
                NETWORK_TYPE_EVDO_0 -> networkType = "evdo_0"
                NETWORK_TYPE_EVDO_A -> networkType = "evdo_a"
                NETWORK_TYPE_EVDO_B -> networkType = "evdo_b"
                NETWORK_TYPE_GPRS -> networkType = "gprs"
                NETWORK_TYPE_HSDPA -> networkType = "hsdpa"
                NETWORK_TYPE_HSPA -> networkType = "hspa"
                NETWORK_TYPE_HSPAP -> networkType = "hspap"
                NETWORK_TYPE_HSUPA -> networkType = "hsupa"
                NETWORK_TYPE_IDEN -> networkType = "iden"
                NETWORK_TYPE_LTE -> networkType = "lte"
                NETWORK_TYPE_UMTS -> networkType = "umts"
                else -> {
                    networkType = ntwType.toString()
                }
            }
        }
        // The enabled row has already been added, so a mobile network without the permission shows
        // just that one row.
        if (networkType.isNotEmpty()) {
            deviceInfo.networkEntries.add(
                Pair(
                    context.getString(R.string.classification),
                    networkType
                )
            )
        }
    } else {
        deviceInfo.networkEntries.add(
            Pair(
                context.getString(R.string.mobile_network),
                context.getString(R.string.disabled)
            )
        )
    }
}
