/*
 * Rebuilds the build section of the device-info model from Build constants, the telephony service
 * and JVM system properties. Rows are appended in a fixed order, so the list order is the display
 * order: model, optional IMEI, hardware, board, bootloader, user, host, Android version, API
 * level, and then the optional VM and OS versions.
 */
package app.diagnostics

import android.content.Context
import com.telmefen.abcleaner.R
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.telephony.TelephonyManager
import java.util.Locale

suspend fun collectBuildInfo(
    deviceInfo: DeviceInfoViewModel, context: Context,
) {
    deviceInfo.buildEntries.clear()

    deviceInfo.buildEntries.add(
        Pair(
            context.getString(R.string.model),
            Build.MODEL.takeIf {
                // Model example: MODEL "X1" with MANUFACTURER "Maker" fails the case-insensitive
                // check and becomes "Maker X1". MODEL "maker x1" already contains the maker and is
                // kept as it is.
                it.lowercase(Locale.ROOT)
                    .contains(Build.MANUFACTURER.lowercase(Locale.ROOT))
            } ?: "${Build.MANUFACTURER} ${Build.MODEL}")
    )

    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.let {
        // On API 26 and up the imei property is read, and below that deviceId. A
        // SecurityException, such as when the phone-state permission is missing, gives null, and
        // the IMEI row is then left out.
        val imei = try {
            when {
                SDK_INT >= Build.VERSION_CODES.O -> it.imei
                else -> it.deviceId
            }
        } catch (e: SecurityException) {
            null
        }
        if (imei != null) {
            deviceInfo.buildEntries.add(
                Pair(
                    context.getString(R.string.imei),
                    imei
                )
            )
        }
    }

    deviceInfo.buildEntries.let {
        it.add(
            Pair(
                context.getString(R.string.hardware),
                Build.HARDWARE
            )
        )
        it.add(
            Pair(
                context.getString(R.string.board),
                Build.BOARD
            )
        )
        it.add(
            Pair(
                context.getString(R.string.bootloader),
                Build.BOOTLOADER
            )
        )
        it.add(
            Pair(
                context.getString(R.string.user),
                Build.USER
            )
        )
        it.add(
            Pair(
                context.getString(R.string.host),
                Build.HOST
            )
        )

        it.add(
            Pair(
                context.getString(R.string.android_version),
                Build.VERSION.RELEASE
            )
        )

        it.add(
            Pair(
                context.getString(R.string.api_level),
                SDK_INT.toString()
            )
        )

        // A missing or empty property adds no row, and the OS version below follows the same rule.
        val vmVersion = System.getProperty("java.vm.version") ?: ""

        if (vmVersion.isNotEmpty()) {
            it.add(
                Pair(
                    context.getString(R.string.java_vm_version),
                    vmVersion
                )
            )
        }

        val osVersion = System.getProperty("os.version", "") ?: ""

        if (osVersion.isNotEmpty()) {
            it.add(
                Pair(
                    context.getString(R.string.os_version),
                    osVersion
                )
            )
        }
    }
}
