/*
 * Stores a checkbox's new state on a list item, then refreshes the selection display of the screen
 * behind the adapter. The kind value decides which item and adapter types are cast to and which
 * refresh runs. Kinds 0 and 1 go through the antivirus fragment's view model and delete button.
 * Kinds 2 and 3 go through the file list adapter's callback, kind 4 through a notification
 * fragment, and any other kind through the adapter's own spam header. A kind that does not match
 * the real target and adapter types fails with a ClassCastException.
 */
package app.ui.adapter

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.selection.SelectionItem
import app.antivirus.VirusItem
import app.files.FileItem
import app.notifications.NotificationItem
import com.telmefen.abcleaner.fragments.DangerousAppsFragment
import com.telmefen.abcleaner.fragments.FilesFragment
import com.telmefen.abcleaner.fragments.NotificationCleanerFragment

class CheckedChangeListener(
    val target: Any,
    val owner: RecyclerView.Adapter<*>,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: CompoundButton, checked: Boolean) {
        // Every branch sets the item's flag first and then calls the refresh methods, so those
        // calls run while the item already holds the new state.
        when (kind) {
            0 -> {
                val item = target as VirusItem
                val adapter = owner as AntivirusAdapter
                item.isChecked = checked
                val fragment = adapter.fragment
                fragment.viewModel2.countSelected()
                fragment.updateDeleteButtonText()
            }

            // Same steps as kind 0, except that the target is cast to SelectionItem instead of
            // VirusItem.
            1 -> {
                val item = target as SelectionItem
                val adapter = owner as AntivirusAdapter
                item.isChecked = checked
                val fragment = adapter.fragment
                fragment.viewModel2.countSelected()
                fragment.updateDeleteButtonText()
            }

            2 -> {
                val item = target as SelectionItem
                val adapter = owner as FileListAdapter
                item.isChecked = checked
                val fragment = adapter.callback as DangerousAppsFragment
                fragment.viewModel2.countSelected()
                fragment.updateDeleteAllButton()
            }

            3 -> {
                val item = target as FileItem
                val adapter = owner as FileListAdapter
                item.isChecked = checked
                (adapter.callback as FilesFragment).updateSelectionLabel()
            }

            4 -> {
                val item = target as NotificationItem
                val adapter = owner as MultiTypeAdapter
                item.isChecked = checked
                (adapter.host as NotificationCleanerFragment).updateSelectionText()
            }

            else -> {
                val item = target as NotificationItem
                val adapter = owner as MultiTypeAdapter
                item.isChecked = checked
                adapter.updateSpamHeader()
            }
        }
    }
}
