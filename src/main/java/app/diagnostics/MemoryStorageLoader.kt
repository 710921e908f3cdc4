/*
 * Reads RAM figures from ActivityManager and data-partition figures from StatFs. For each, it
 * stores total, available, used and a rounded usage percent on the view model. It then rebuilds
 * memoryInfo and storageInfo as total, used and available rows formatted by
 * AppSettings.formatSize, with both lists sharing the same three labels.
 */
package app.diagnostics

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import app.util.AppSettings
import kotlin.math.roundToInt

class MemoryStorageLoader(
    private val deviceInfo: DeviceInfoViewModel,
    private val context: Context,
) {
    fun load() {
        deviceInfo.memoryInfo.clear()
        // items is the view model's own storageInfo list, so clearing it and adding to it here
        // changes that list directly.
        val items = deviceInfo.storageInfo
        items.clear()

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE)
                as ActivityManager

        // Load RAM info
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        deviceInfo.totalMemory = memoryInfo.totalMem
        deviceInfo.availableMemory = memoryInfo.availMem
        // Used is total minus available. For example, 6,000,000,000 total and 2,000,000,000
        // available give 4,000,000,000 used, and the percent 66.67 rounds to 67.
        deviceInfo.usedMemory = deviceInfo.totalMemory - deviceInfo.availableMemory
        deviceInfo.memoryUsagePercent = (deviceInfo.usedMemory.toFloat() / deviceInfo.totalMemory * 100.0f).roundToInt()

        // Build memory items
        deviceInfo.memoryInfo.add(
            Pair(
                context.getString(2132017970),
                AppSettings.formatSize(deviceInfo.totalMemory, context),
            )
        )
        deviceInfo.memoryInfo.add(
            Pair(
                context.getString(2132018100),
                AppSettings.formatSize(deviceInfo.usedMemory, context),
            )
        )
        deviceInfo.memoryInfo.add(
            Pair(
                context.getString(2132017302),
                AppSettings.formatSize(deviceInfo.availableMemory, context),
            )
        )

        // Load Storage info
        val statFs = StatFs(Environment.getDataDirectory().path)
        // These are byte counts for the partition that holds the data directory.
        deviceInfo.totalStorage = statFs.totalBytes
        // availableBytes counts only space that apps can use, so blocks reserved by the system end
        // up in the used figure.
        deviceInfo.availableStorage = statFs.availableBytes
        deviceInfo.usedStorage = deviceInfo.totalStorage - deviceInfo.availableStorage
        deviceInfo.storageUsagePercent = (deviceInfo.usedStorage.toFloat() / deviceInfo.totalStorage * 100.0f).roundToInt()

        // Build storage items
        items.add(
            Pair(
                context.getString(2132017970),
                AppSettings.formatSize(deviceInfo.totalStorage, context),
            )
        )
        items.add(
            Pair(
                context.getString(2132018100),
                AppSettings.formatSize(deviceInfo.usedStorage, context),
            )
        )
        items.add(
            Pair(
                context.getString(2132017302),
                AppSettings.formatSize(deviceInfo.availableStorage, context),
            )
        )
    }
}
