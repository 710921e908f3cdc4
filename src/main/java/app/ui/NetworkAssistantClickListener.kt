/*
 * Routes clicks on the network assistant screen by caseId: 0 navigates up, 1 finishes the scan, 2
 * opens a popup menu anchored to the clicked view, and 3 and 4 navigate through AppSettings with
 * two different action ids. Any id above 4 behaves exactly like 4.
 */
package app.ui

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.dispatch.CompositeHandler
import app.util.AppSettings
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.fragments.NetworkAssistantFragment

class NetworkAssistantClickListener(
    val fragment : NetworkAssistantFragment,
    val caseId : Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(caseId){
            0->{
                fragment.findNavController().navigateUp()
            }
            1->{
                fragment.finishScan(false, true)
            }
            2->{
                // The clicked view is the popup's anchor, so a null view throws here.
                val anchor = v!!
                val context = fragment.requireContext()
                val popup = PopupMenu(context, anchor, 0)
                // Menu item clicks go to CompositeHandler case 8 with this fragment.
                popup.setOnMenuItemClickListener(CompositeHandler(fragment, 8))
                // The menu resource is inflated into the popup before show, so its items are
                // present when it opens.
                popup.menuInflater.inflate(2131689475, popup.menu)
                popup.show()
            }
            3->{
                // The fragment, the networkActionsFragment id and directions that carry only an
                // action id with no arguments are all passed to AppSettings.navigate.
                AppSettings.navigate(
                    fragment,
                    R.id.networkActionsFragment,
                    ActionOnlyNavDirections(2131361881)
                )
            }
            4->{
                AppSettings.navigate(
                    fragment,
                    R.id.networkActionsFragment,
                    ActionOnlyNavDirections(2131361880)
                )
            }
            else->{
                AppSettings.navigate(
                    fragment,
                    R.id.networkActionsFragment,
                    ActionOnlyNavDirections(2131361880)
                )
            }
        }
    }
}
