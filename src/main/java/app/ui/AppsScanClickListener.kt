/*
 * Click handler for the apps scan result screen. Kind 0 records the AppLocker feature event and
 * then runs the fragment's permission check. Any other kind navigates up.
 */
package app.ui

import android.view.View
import analytics.EventTracker
import core.CleanerFeature
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.abcleaner.fragments.AppsScanResultFragment

class AppsScanClickListener(
    private val fragment: AppsScanResultFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                EventTracker.track(CleanerFeature.AppLocker)
                fragment.checkPermissions()
            }
            else -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
