package app.ui

import android.view.View
import analytics.EventTracker
import core.CleanerFeature
import androidx.navigation.fragment.NavHostFragment as NavControllerProvider
import com.telmefen.abcleaner.fragments.AppsScanResultFragment

/**
 * Kind 0 logs AppLocker use and then checks permissions; any other kind navigates up.
 */
class AppsScanClickListener(
    private val fragment: AppsScanResultFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val pContext = fragment
                EventTracker.track(CleanerFeature.AppLocker)
                pContext.checkPermissions()
            }
            else -> {
                val pContext = fragment
                NavControllerProvider.findNavController(pContext).navigateUp()
            }
        }
    }
}
