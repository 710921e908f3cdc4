/*
 * Handles clicks on the notification cleaner, working on the NotificationItem list held by the
 * fragment's adapter. The select-all toggle sets every item's isChecked to the same value, redraws
 * the whole list and then asks the fragment to update its selection text.
 */
package app.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.notifications.NotificationItem
import com.telmefen.abcleaner.fragments.NotificationCleanerFragment

/**
 * Case 0 goes back. Case 1 toggles the selection of all notifications. Any other id refreshes.
 */
class NotificationCleanerClickListener(val fragment: NotificationCleanerFragment,val caseId : Int ) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(caseId){
            0->{
                // popBackStack returns to the previous destination on the fragment's
                // NavController.
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            1->{

                // The adapter's items must be an ArrayList; null or another list type makes the
                // cast throw. An empty list changes nothing.
                if ((fragment.notificationsAdapter.items as ArrayList<*>).size > 0){
                    val adapter = fragment.notificationsAdapter
                    val list = (adapter.items as ArrayList<NotificationItem>)

                    val allListSize = list.size
                    if (allListSize == 0) return


                    // Example: 3 items with 2 checked gives checkedCount 2, which is not 3, so all
                    // become checked; a second click then finds 3 of 3 and clears them all.
                    var checkedCount = 0
                    for (item  in list){
                        if (item.isChecked){
                            checkedCount ++
                        }
                    }
                    // Deselect all when everything is selected, otherwise select all
                    if (checkedCount == allListSize){
                        for (item in  list){
                            item.isChecked = false
                        }
                    }else{
                        for (item in list){
                            item.isChecked = true
                        }
                    }

                    // notifyDataSetChanged redraws every row, since any item may have changed.
                    adapter.notifyDataSetChanged()

                    fragment.updateSelectionText()
                }

            }

            else->{
                // The refresh passes true for both finishScan arguments.
                fragment.finishScan(true,true)
            }
        }


    }
}
