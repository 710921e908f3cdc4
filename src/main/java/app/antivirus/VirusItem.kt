package app.antivirus

import android.content.pm.PackageInfo
import com.ralsavo.sd3prj.security.sdk.core.AvScanResult

/**
 * An installed app the scan engine reported as malware, as shown in the antivirus result list.
 * isChecked marks it for removal.
 */
class VirusItem(val packageInfo: PackageInfo, val scanResult: AvScanResult) {
    var isChecked: Boolean = false

    val subtitle: String
        get() = packageInfo.packageName

    val virusType: String
        get() = scanResult.avScanType.displayName
}
