package app.diagnostics

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PermissionInfo
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralsavo.sd3prj.security.sdk.core.AvScanEngine
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.antivirus.VirusItem
import app.common.ToolCategory
import app.selection.SelectionItem

class AntivirusViewModel : ViewModel() {

    var scanJob: Job? = null
    var progressJob: Job? = null
    var permissionJob: Job? = null
    var scannedCount = 0
    var deletedCount = 0
    var selectedCount = 0
    var selectedRiskApp: PackageInfo? = null
    internal var scanEngine: AvScanEngine? = null
    var lastScanTime = 0L
    var scanType: ToolCategory = ToolCategory.FastScan
    var queuedItems: List<Any> = ArrayList()

    val progress = MutableLiveData(0)
    var currentPackage = ""
    val appItems = ArrayList<VirusItem>()
    val currentApp = MutableLiveData<ApplicationInfo?>(null)
    private val _selectedPaths = mutableSetOf<String>()
    /**
     * Same set object as _selectedPaths under a read-only type; readers see later changes.
     */
    val selectedPaths: Set<String> = _selectedPaths
    val appPermissions = mutableMapOf<String, MutableList<PermissionInfo>>()
    val riskAppPermissions: Map<String, List<PermissionInfo>> = appPermissions

    private val _fileItems = mutableSetOf<SelectionItem>()
    val fileItems: Set<SelectionItem> = _fileItems

    // Keeps at least 200 ms between consecutive calls
    suspend fun awaitTick() {
        // First call sees lastScanTime 0, so elapsed is large and it never waits; a call 50 ms
        // after the last one waits 150 ms.
        val now = SystemClock.elapsedRealtime()
        val elapsed = now - lastScanTime
        if (elapsed < 200L) {
            delay(200L - elapsed)
        }
        // Stamped after the delay, so the next gap is measured from when this call finished
        // waiting.
        lastScanTime = SystemClock.elapsedRealtime()
    }

    /**
     * Takes the first selected entry, app list before file set, and removes it; null when nothing
     * is selected.
     */
    fun takeSelectedApp(): ApplicationInfo? {
        for (i in appItems.indices) {
            if (appItems[i].isChecked) {
                deletedCount++
                return appItems.removeAt(i).packageInfo.applicationInfo
            }
        }
        // Removing from the set mid-iteration is only tolerable because the loop returns right
        // after.
        for (item in _fileItems) {
            if (item.isChecked) {
                deletedCount++
                _fileItems.remove(item)
                return item.appInfo.applicationInfo
            }
        }
        return null
    }

    /**
     * progress starts at 0, so the !! fails only if null was posted.
     */
    fun isVisible(): Boolean =
        progress.value!! < 100

    fun countSelected() {
        // Covers both collections, matching the two sources drained by takeSelectedApp.
        selectedCount = appItems.count { it.isChecked } + _fileItems.count { it.isChecked }
    }

    /** The malware found by the engine (AppAvScanner's callback adds to it); shown in the Viruses group. */
    val malwareApps: MutableList<VirusItem> get() = appItems
    val malwareFound = MutableLiveData<VirusItem>()

    /** Apps whose name or package is on the dangerous list; shown in the Dangerous group. */
    val flaggedApps: MutableSet<SelectionItem> get() = _fileItems

    /** Apps holding granted dangerous permissions; shown in the Privacy group. */
    val riskyApps = mutableSetOf<PackageInfo>()

    /** The packages this scan covers (AppAvScanner fills it). */
    var packages: ArrayList<PackageInfo> = ArrayList()

    /** The scan percent the screen shows; it reaches 100 once the scan is over. */
    val scanState: LiveData<Int> get() = progress
    val processedCount: Int get() = progress.value ?: 0
    val totalCount: Int get() = 100

    /** Percent of the selected apps handled so far by the uninstall step. */
    val deletionState = MutableLiveData<Int>()

    suspend fun trackProgress() = ScanProgressUpdater(this).run()

    suspend fun scan(context: Context) = AppAvScanner(this, context).run()

    /**
     * The engine pass is over: waits for the permission scan, then counts every package as done
     * (parsed and answered), so the progress can reach 100 even when the engine skipped the batch.
     */
    suspend fun finishScan() {
        permissionJob?.join()
        scannedCount = packages.size * 2
    }
}
