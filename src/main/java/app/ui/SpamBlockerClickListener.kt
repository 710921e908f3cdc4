/*
 * Click handler for the spam blocker screen. Its selection kind casts the adapter's items to an
 * ArrayList of NotificationItem and toggles their check state.
 */
package app.ui

import android.view.View
import app.util.AppSettings
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ActionOnlyNavDirections
import app.notifications.NotificationItem
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.fragments.SpamBlockerFragment

/**
 * Kind 0 goes back, 1 navigates, 2 toggles selection of all spam items, and any other kind
 * finishes the scan.
 */
class SpamBlockerClickListener(
    private val fragment: SpamBlockerFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // popBackStack removes the current entry and returns to the previous destination.
            0 -> NavHostFragment.findNavController(fragment).popBackStack()
            // AppSettings.navigate receives this screen's destination id together with the action
            // to the authentication screen.
            1 -> AppSettings.navigate(fragment, R.id.spamBlockerFragment, ActionOnlyNavDirections(R.id.action_spamBlockerFragment_to_authenticationFragment))
            2 -> with(fragment.spamAdapter) {
                // An empty list does nothing, so no redraw happens.
                if ((items as ArrayList<NotificationItem>).isNotEmpty()) {
                    val items = items as ArrayList<NotificationItem>
                    val size = items.size
                    if (size != 0) {
                        val selectedCount = countSelected()
                        // Select all when nothing is selected, otherwise clear the selection
                        if (selectedCount != size && (1 > selectedCount || selectedCount >= size)) {
                            run {
                                val iterator = items.iterator()
                                while (iterator.hasNext()) iterator.next().isChecked = true
                            }
                        } else {
                            val iterator = items.iterator()
                            while (iterator.hasNext()) {
                                val nextElement = iterator.next()
                                nextElement.isChecked = false
                            }
                        }
                        // The list and header are redrawn once, after every item has been set.
                        notifyDataSetChanged()
                        updateSpamHeader()
                    }
                }
            }
            else -> fragment.finishScan(true, true)
        }
    }
}
