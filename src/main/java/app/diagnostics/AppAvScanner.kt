/*
 * Builds the list of packages to scan, starts the permission scan, then parses each package into a
 * scan file and passes the whole batch to the scan engine. The package list and scannedCount are
 * kept on the shared AntivirusViewModel, where ScanProgressUpdater reads them to compute progress.
 * finishScan is called once startScan returns.
 */
package app.diagnostics

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.ralsavo.sd3prj.security.sdk.api.APIService
import com.ralsavo.sd3prj.security.sdk.core.AvScanEngine
import com.ralsavo.sd3prj.security.sdk.core.AvScanFile
import kotlinx.coroutines.launch
import app.lambdas.DispatchLambda
import com.google.firebase.crashlytics.FirebaseCrashlytics
import prefs.AppPreferences
import app.common.ToolCategory

class AppAvScanner(private val state: AntivirusViewModel, private val context: Context) {

    suspend fun run() {
        val packageManager = context.packageManager
        // A fresh list replaces the previous run's packages before any of them are counted or
        // parsed.
        state.packages = ArrayList()

        val installedPackages: List<PackageInfo> = if (Build.VERSION.SDK_INT >= 33) {
            packageManager.getInstalledPackages(PackageManager.PackageInfoFlags.of(0))
        } else {
            packageManager.getInstalledPackages(0)
        }

        if (state.scanType === ToolCategory.FastScan) {
            // Fast scan covers only user-installed apps, excluding this app
            val filtered = ArrayList<PackageInfo>()
            for (info in installedPackages) {
                if (info.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM != ApplicationInfo.FLAG_SYSTEM && info.packageName != AppPreferences.appContext().packageName) {
                    filtered.add(info)
                }
            }
            state.packages.addAll(filtered)
        } else {
            state.packages.addAll(installedPackages)
        }

        // launch returns at once, so the permission scan runs alongside the parse loop below; its
        // Job is kept on the state.
        state.permissionJob = state.viewModelScope.launch {
            PermissionScanLauncher(state, packageManager).run()
        }

        state.malwareApps.clear()
        val scanFiles = ArrayList<AvScanFile>()
        for (info in state.packages) {
            try {
                // The count is raised before parsing, so a package that throws or parses to null
                // still moves the progress figure forward.
                state.scannedCount += 1
                // The engine is created on first use and cached on the state, so later packages
                // and later runs reuse the same instance.
                val engine = state.scanEngine ?: AvScanEngine.getInstance(context, "YOUR_LICENSE_ID", "YOUR_LICENSE_KEY").also { state.scanEngine = it }
                val avFile = engine.parse(context, info)
                if (avFile != null) {
                    scanFiles.add(avFile)
                }
            } catch (e: IllegalArgumentException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        val engine = state.scanEngine ?: AvScanEngine.getInstance(context, "YOUR_LICENSE_ID", "YOUR_LICENSE_KEY").also { state.scanEngine = it }
        // The cloud URL is set before startScan, which receives every parsed file in one call.
        APIService.baseUrl = AppPreferences.avCloudUrl
        engine.startScan(scanFiles) { DispatchLambda(state, 15).invoke(it) }
        state.finishScan()
    }
}
