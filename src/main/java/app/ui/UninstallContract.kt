package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system dialog that uninstalls the given app. The result is true when the system
 * reports the app removed, false when the user cancelled or the removal failed.
 */
class UninstallContract : ActivityResultContract<ApplicationInfo, Any?>() {
    override fun createIntent(context: Context, input: ApplicationInfo): Intent =
        Intent(Intent.ACTION_DELETE, Uri.fromParts("package", input.packageName, null))
            .putExtra(Intent.EXTRA_RETURN_RESULT, true)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = resultCode == Activity.RESULT_OK
}
