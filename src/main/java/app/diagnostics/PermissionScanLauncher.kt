/*
 * Runs AppPermissionScanner.scan on Dispatchers.Default, so run suspends until the whole scan
 * finishes off the caller's thread.
 */
package app.diagnostics

import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PermissionScanLauncher(private val model: AntivirusViewModel, private val packageManager: PackageManager) {

    suspend fun run() {
        withContext(Dispatchers.Default) {
            AppPermissionScanner(model, packageManager).scan()
        }
    }
}
