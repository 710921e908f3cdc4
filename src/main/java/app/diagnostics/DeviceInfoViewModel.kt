package app.diagnostics

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraManager
import android.os.BatteryManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/**
 * Device facts for the system monitor screen, as (label, value) rows per section. The collectors
 * of this package (loadDeviceInfo in DeviceInfoLoader.kt) fill the build, Wi-Fi, mobile network,
 * Bluetooth, memory, storage and battery lists; this class reads the temperature, camera and
 * battery-health sections. deviceInfo (= loadCompleted) turns true once every section is read.
 * The status values are percentages for the section's progress indicator, or -1 when it has none.
 */
class DeviceInfoViewModel : ViewModel() {
    val deviceInfo = MutableLiveData<Boolean>()
    val loadCompleted: MutableLiveData<Boolean> get() = deviceInfo

    /** The running load, so a recreated view does not start a second one. */
    var scanJob: Job? = null
    var loadJob: Job?
        get() = scanJob
        set(value) { scanJob = value }

    val buildEntries = ArrayList<Pair<String, String>>()
    val wifiEntries = ArrayList<Pair<String, String>>()
    val networkEntries = ArrayList<Pair<String, String>>()
    val bluetoothEntries = ArrayList<Pair<String, String>>()
    val memoryInfo = ArrayList<Pair<String, String>>()
    val storageInfo = ArrayList<Pair<String, String>>()
    val batteryInfo = ArrayList<Pair<String, String>>()

    var batteryLevel = 0
    var totalMemory = 0L
    var availableMemory = 0L
    var usedMemory = 0L
    var memoryUsagePercent = 0
    var totalStorage = 0L
    var availableStorage = 0L
    var usedStorage = 0L
    var storageUsagePercent = 0

    /** The monitor's first card: the device (build) rows, then its connections. */
    val cpuInfo: List<Pair<String, String>> get() = buildEntries + wifiEntries + networkEntries + bluetoothEntries
    val ramInfo: List<Pair<String, String>> get() = memoryInfo.toList()
    var cameraInfo: List<Pair<String, String>> = emptyList()
    var batteryHealthInfo: List<Pair<String, String>> = emptyList()
    var temperatureInfo: List<Pair<String, String>> = emptyList()

    /** Battery temperature in degrees Celsius, 0 to 100. */
    var temperatureStatus: Int = -1
    var cameraStatus: Int = -1

    /** Battery charge level in percent. */
    var batteryHealthStatus: Int = -1

    /** Reads every section; runs off the main thread. */
    suspend fun loadDeviceInfo(context: Context) {
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = battery?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
        batteryHealthStatus = if (level >= 0 && scale > 0) level * 100 / scale else -1
        batteryHealthInfo = listOf(
            "Health" to when (battery?.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) {
                BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
                BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over voltage"
                BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
                else -> "Unknown"
            },
            "Voltage" to "${battery?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) ?: 0} mV",
            "Technology" to (battery?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: "-"),
        )
        val tenthsCelsius = battery?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0
        temperatureStatus = (tenthsCelsius / 10).coerceIn(0, 100)
        temperatureInfo = listOf("Battery" to "${tenthsCelsius / 10.0} °C")

        val cameras = (context.getSystemService(Context.CAMERA_SERVICE) as CameraManager).cameraIdList
        cameraInfo = listOf("Cameras" to cameras.size.toString())

        // The collectors run last: their loader posts loadCompleted once they have all ended.
        loadDeviceInfo(this, context)
    }
}

/** The memory and storage section (DeviceInfoLoader's name for MemoryStorageLoader). */
fun loadMemoryStorage(deviceInfo: DeviceInfoViewModel, context: Context) = MemoryStorageLoader(deviceInfo, context).load()

/** The battery section (DeviceInfoLoader's name for BatteryInfoLoader). */
fun loadBatteryInfo(deviceInfo: DeviceInfoViewModel, context: Context) = BatteryInfoLoader(deviceInfo, context).load()
