/*
 * Checks that the diagnostics collectors turn what Robolectric's shadowed system services report
 * into label/value rows on a DeviceInfoViewModel. Each test changes a shadow (Wi-Fi, telephony,
 * connectivity, Bluetooth, Build, memory, StatFs or battery), calls a collector and compares the
 * rows it left on the view model. Later calls are checked against the state that earlier steps set
 * up. A repeated call replaces that collector's rows rather than adding to them, as the whole-list
 * asserts after each call show.
 */
package com.telmefen.abcleaner.monitor

import android.Manifest
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.telephony.TelephonyManager
import app.diagnostics.DeviceInfoViewModel
import app.diagnostics.collectBluetoothInfo
import app.diagnostics.collectBuildInfo
import app.diagnostics.collectNetworkInfo
import app.diagnostics.collectWifiInfo
import app.diagnostics.loadBatteryInfo
import app.diagnostics.loadMemoryStorage
import com.telmefen.abcleaner.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkInfo

/** The rules of the monitor's collectors, each run on the system services Robolectric provides. */
@RunWith(AppTestRunner::class)
class CollectorsTest {
    /**
     * The application Robolectric builds for each test. Its system services are the shadows that
     * the tests configure.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * There is one view model per test instance. Each collector writes only its own list or fields
     * on it.
     */
    private val vm = DeviceInfoViewModel()

    /**
     * Keeps only the labels, for asserts whose values come from the environment, such as the Wi-Fi
     * addresses.
     */
    private fun labels(rows: List<Pair<String, String>>) = rows.map { it.first }

    @Test
    fun connectionRowsGiveTheStateAndOnlyTheDetailsThatCanBeRead() = runBlocking {
        val wifi = context.getSystemService(WifiManager::class.java)!!
        // With Wi-Fi off, the collector gives just the state row and no address rows.
        wifi.isWifiEnabled = false
        collectWifiInfo(vm, context)
        assertEquals(listOf("Wi-Fi" to "Disabled"), vm.wifiEntries)
        wifi.isWifiEnabled = true
        collectWifiInfo(vm, context)
        // Once Wi-Fi is on, the state row is followed by IP and MAC address rows. Their values
        // come from the shadow and are not checked.
        assertEquals(listOf("Wi-Fi", "IP address", "MAC address"), labels(vm.wifiEntries))
        assertEquals("Enabled", vm.wifiEntries[0].second)

        // Robolectric's active network is mobile; its radio type needs READ_PHONE_STATE.
        collectNetworkInfo(vm, context)
        // Without READ_PHONE_STATE only the state row appears. The network type row is left out
        // rather than shown empty.
        assertEquals(listOf("Mobile network" to "Enabled"), vm.networkEntries)
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val telephony = shadowOf(context.getSystemService(TelephonyManager::class.java))
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        collectNetworkInfo(vm, context)
        // LTE is given a name, in lower case.
        assertEquals(listOf("Mobile network" to "Enabled", "Network type" to "lte"), vm.networkEntries)
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_NR)
        collectNetworkInfo(vm, context)
        // NR is shown as the raw network-type number, so the collector has names for only some
        // types.
        assertEquals("Network type" to "20", vm.networkEntries[1])
        // Making Wi-Fi the active network turns the mobile row to Disabled. It also drops the type
        // row, even though the permission is still granted and a telephony type is still set.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        collectNetworkInfo(vm, context)
        assertEquals(listOf("Mobile network" to "Disabled"), vm.networkEntries)

        collectBluetoothInfo(vm, context)
        // Robolectric's default adapter starts disabled, which gives only the state row.
        assertEquals(listOf("Bluetooth" to "Disabled"), vm.bluetoothEntries)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).apply { setEnabled(true); setAddress("AA:BB:CC:DD:EE:FF") }
        collectBluetoothInfo(vm, context)
        // Once the adapter is enabled, its address is listed exactly as the shadow reports it.
        assertEquals(listOf("Bluetooth" to "Enabled", "Bluetooth address" to "AA:BB:CC:DD:EE:FF"), vm.bluetoothEntries)
    }

    @Test
    fun buildRowsNameTheMakerOnceAndTheImeiOnlyWhenReadable() = runBlocking {
        // The model is set so that it already starts with the maker's name.
        ShadowBuild.setManufacturer("Acme")
        ShadowBuild.setModel("Acme X1")
        collectBuildInfo(vm, context)
        // The maker is not prefixed a second time. With no IMEI readable, Hardware is the second
        // row.
        assertEquals("Model" to "Acme X1", vm.buildEntries[0])
        assertEquals("Hardware", vm.buildEntries[1].first)

        // Now the model lacks the maker's name, so the collector prefixes it and produces the same
        // combined model row as before.
        ShadowBuild.setModel("X1")
        // Once the telephony shadow reports an IMEI, its row takes second place, directly after
        // Model.
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setImei("490154203237518")
        collectBuildInfo(vm, context)
        assertEquals(listOf("Model" to "Acme X1", "IMEI" to "490154203237518"), vm.buildEntries.take(2))
    }

    @Test
    fun memoryStorageAndBatteryRowsComeFromTheSystemServices() {
        // Total is 8,000,000,000 and available is 3,000,000,000, so used is 5,000,000,000. 5/8 is
        // 62.5%, which is reported as 63.
        val memory = ActivityManager.MemoryInfo().apply { totalMem = 8_000_000_000L; availMem = 3_000_000_000L }
        shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        // 1,000 blocks with 100 available leaves 900 used, which gives 90% storage usage.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 1_000, 100, 100)
        loadMemoryStorage(vm, context)
        assertEquals(5_000_000_000L, vm.usedMemory)
        assertEquals(63, vm.memoryUsagePercent)
        assertEquals(90, vm.storageUsagePercent)
        assertEquals(listOf("Total", "Used", "Available"), labels(vm.ramInfo))

        // These battery rows come from BatteryManager int properties and the charge-time call on
        // its shadow.
        val battery = shadowOf(context.getSystemService(BatteryManager::class.java))
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57)
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 2_500_000)
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE, 900_000)
        // 61,000 ms is just over one minute and is shown as "2 min", so a partial minute counts as
        // a whole one.
        battery.setChargeTimeRemaining(61_000L)
        loadBatteryInfo(vm, context)
        // The rows come in this order. The charge counter and current are printed raw, with µAh
        // and µA units.
        assertEquals(listOf("Battery level" to "57%", "Time to full charge" to "2 min", "Status" to "Charging",
            "Charge counter" to "2500000 µAh", "Current" to "900000 µA"), vm.batteryInfo)

        // Two days or more round to whole days; an unknown time and status leave their rows out.
        battery.setChargeTimeRemaining((61 * 60 + 30) * 60_000L)
        // 3,690 minutes is 61.5 hours, about 2.56 days, and it appears as 3 days.
        loadBatteryInfo(vm, context)
        assertEquals("Time to full charge" to "3 days", vm.batteryInfo[1])
        // -1 marks an unknown time to full charge.
        battery.setChargeTimeRemaining(-1L)
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        loadBatteryInfo(vm, context)
        // With both values unknown, the time and status rows are gone and the remaining rows keep
        // their order.
        assertEquals(listOf("Battery level", "Charge counter", "Current"), labels(vm.batteryInfo))
    }
}
