/*
 * Handles clicks on the dangerous-apps screen. Type 0 ignores the click. Any other type leaves
 * uninstall mode, shows the deletion progress instead of the results, and starts uninstalling the
 * next selected app.
 */
package app.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telmefen.abcleaner.fragments.DangerousAppsFragment

class DangerousAppsClickListener(val fragment: DangerousAppsFragment, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
            }
            else -> {
                fragment.uninstallMode = false
                fragment.binding!!.subtitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131099673))
                fragment.binding!!.grDeletionProgress.isVisible = true
                fragment.binding!!.grResults.isVisible = false
                fragment.uninstallNextSelected()
            }
        }
    }
}
