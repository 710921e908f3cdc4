package app.diagnostics

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralsavo.sd3prj.security.sdk.core.AvScanEngine
import ka.C0_2
import ka.i0_2
import kotlinx.coroutines.delay
import app.common.ScanMode
import app.selection.AppSelection
import app.selection.SelectionItem

class AntivirusViewModel : ViewModel() {

    var scanJob: C0_2? = null
    var cleanJob: C0_2? = null
    var scanListener: i0_2? = null
    var scanIndex = 0
    var deletedCount = 0
    var selectedCount = 0
    var packageInfo: PackageInfo? = null
    var scanEngine: AvScanEngine? = null
    var lastScanTime = 0L
    var scanMode: ScanMode = ScanMode.FastScan
    var queuedItems: List<Any> = ArrayList()

    val progress = MutableLiveData(0)
    var statusText = ""
    val appItems = ArrayList<AppSelection>()
    val currentApp = MutableLiveData<ApplicationInfo?>(null)
    private val _selectedPaths = mutableSetOf<String>()
    /**
     * Same set object as _selectedPaths under a read-only type; readers see later changes.
     */
    val selectedPaths: Set<String> = _selectedPaths
    private val _resultsByPackage = mutableMapOf<String, Any>()
    val resultsByPackage: Map<String, Any> = _resultsByPackage

    private val _fileItems = mutableSetOf<SelectionItem>()
    val fileItems: Set<SelectionItem> = _fileItems

    // Keeps at least 200 ms between consecutive calls
    suspend fun throttle() {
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
            if (appItems[i].selected) {
                deletedCount++
                return appItems.removeAt(i).appInfo
            }
        }
        // Removing from the set mid-iteration is only tolerable because the loop returns right
        // after.
        for (item in _fileItems) {
            if (item.selected) {
                deletedCount++
                _fileItems.remove(item)
                return item.appInfo
            }
        }
        return null
    }

    /**
     * progress starts at 0, so the !! fails only if null was posted.
     */
    fun isIncomplete(): Boolean =
        progress.value!! < 100

    fun countSelected() {
        // Covers both collections, matching the two sources drained by takeSelectedApp.
        selectedCount = appItems.count { it.selected } + _fileItems.count { it.selected }
    }
}
