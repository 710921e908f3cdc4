/*
 * Routes clicks on the app manager screen by kind: 0 opens the battery saver settings, 1 goes back
 * one screen, and any other kind finishes the scan and proceeds.
 */
package app.ui

import android.content.Intent
import android.os.Build
import android.view.View
import com.telmefen.abcleaner.fragments.AppManagerFragment
import app.util.AppSettings
import androidx.navigation.fragment.NavHostFragment as NavControllerProvider

class AppManagerClickListener(
    val fragment: AppManagerFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Below API 22 this click does nothing.
                if (Build.VERSION.SDK_INT >= 22) {
                    fragment.startActivity(Intent("android.settings.BATTERY_SAVER_SETTINGS"))
                }
            }
            1 -> {
                NavControllerProvider.findNavController(fragment).popBackStack()
            }
            else -> {
                // The scan is finished before playAndProceed is called.
                fragment.finishScan(
                    false,
                    true
                )
                fragment.playAndProceed()
            }
        }
    }
}
