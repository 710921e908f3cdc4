/*
 * Forwards a click on a home card to HomeFragment.onFeatureClicked with a feature fixed by kind: 0
 * gives AppManager, 1 SystemMonitor, 2 NetworkHelper and anything else ImageCleaner. The clicked
 * view is ignored.
 */
package app.ui.adapter

import android.view.View
import core.CleanerFeature
import com.telmefen.abcleaner.fragments.HomeFragment

@Suppress("FunctionName")
class HomeCardClickListener(
    val fragment: HomeFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.onFeatureClicked(CleanerFeature.AppManager)
            1 -> fragment.onFeatureClicked(CleanerFeature.SystemMonitor)
            2 -> fragment.onFeatureClicked(CleanerFeature.NetworkHelper)
            else -> fragment.onFeatureClicked(CleanerFeature.ImageCleaner)
        }
    }
}
