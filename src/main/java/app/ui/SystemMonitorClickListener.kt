/*
 * Click handler for the system monitor screen. Kind 0 calls finishScan with showAd and proceed set
 * to true, then calls playAndProceed. Any other kind navigates up.
 */
package app.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.abcleaner.fragments.SystemMonitorFragment

class SystemMonitorClickListener(
    private val fragment: SystemMonitorFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> with(fragment) {
                finishScan(true, true)
                playAndProceed()
            }
            else -> run {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
