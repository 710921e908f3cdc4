/*
 * Handles clicks on the network apps usage screen by caseId: 0 navigates up, and any other id
 * shows the popup menu the fragment already holds.
 */
package app.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import com.telmefen.abcleaner.fragments.NetworkAppsUsageFragment

class NetworkAppsUsageClickListener(val fragment : NetworkAppsUsageFragment, val caseId: Int) : View.OnClickListener {
    override fun onClick(it: View?) {
        when(caseId){
            0->{
                fragment.findNavController().navigateUp()
            }
            else->{
                val popup = fragment.popupMenu
                popup.show()
            }
        }
    }
}
