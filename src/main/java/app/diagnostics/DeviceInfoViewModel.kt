package app.diagnostics

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/**
 * Device facts for the system monitor screen, as (label, value) rows per section. deviceInfo
 * turns true once loadDeviceInfo has filled every section. The status values are percentages
 * for the section's progress indicator, or -1 when the section has none.
 */
class DeviceInfoViewModel : ViewModel() {
    val deviceInfo = MutableLiveData<Boolean>()

    /** The running load, so a recreated view does not start a second one. */
    var scanJob: Job? = null

    var cpuInfo: List<Pair<String, String>> = emptyList()
    var ramInfo: List<Pair<String, String>> = emptyList()
    var storageInfo: List<Pair<String, String>> = emptyList()
    var batteryInfo: List<Pair<String, String>> = emptyList()
    var cameraInfo: List<Pair<String, String>> = emptyList()
    var batteryHealthInfo: List<Pair<String, String>> = emptyList()
    var temperatureInfo: List<Pair<String, String>> = emptyList()

    /** Battery temperature in degrees Celsius, 0 to 100. */
    var temperatureStatus: Int = -1
    var cameraStatus: Int = -1

    /** Battery charge level in percent. */
    var batteryHealthStatus: Int = -1

    /** Reads every section; runs off the main thread. */
    fun loadDeviceInfo(context: Context) {
        cpuInfo = listOf(
            "Hardware" to Build.HARDWARE,
            "Cores" to Runtime.getRuntime().availableProcessors().toString(),
            "ABI" to Build.SUPPORTED_ABIS.joinToString(", "),
            "Model" to "${Build.MANUFACTURER} ${Build.MODEL}",
            "Android" to Build.VERSION.RELEASE,
        )

        val memory = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
        ramInfo = listOf(
            "Total" to Formatter.formatFileSize(context, memory.totalMem),
            "Available" to Formatter.formatFileSize(context, memory.availMem),
            "Used" to Formatter.formatFileSize(context, memory.totalMem - memory.availMem),
        )

        val stat = StatFs(Environment.getDataDirectory().path)
        storageInfo = listOf(
            "Total" to Formatter.formatFileSize(context, stat.totalBytes),
            "Available" to Formatter.formatFileSize(context, stat.availableBytes),
            "Used" to Formatter.formatFileSize(context, stat.totalBytes - stat.availableBytes),
        )

        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = battery?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
        val percent = if (level >= 0 && scale > 0) level * 100 / scale else -1
        val plugged = battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        batteryInfo = listOf(
            "Level" to if (percent >= 0) "$percent%" else "-",
            "Charging" to if (plugged != 0) "Yes" else "No",
            "Voltage" to "${battery?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) ?: 0} mV",
            "Technology" to (battery?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: "-"),
        )
        batteryHealthStatus = percent
        batteryHealthInfo = listOf(
            "Health" to when (battery?.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) {
                BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
                BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over voltage"
                BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
                else -> "Unknown"
            },
        )
        val tenthsCelsius = battery?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0
        temperatureStatus = (tenthsCelsius / 10).coerceIn(0, 100)
        temperatureInfo = listOf("Battery" to "${tenthsCelsius / 10.0} °C")

        val cameras = (context.getSystemService(Context.CAMERA_SERVICE) as CameraManager).cameraIdList
        cameraInfo = listOf("Cameras" to cameras.size.toString())

        deviceInfo.postValue(true)
    }
}
