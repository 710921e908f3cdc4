/*
 * Lists notifications from an activity-scoped AppListViewModel so the user can select and clear
 * them, on top of ScanProgressFragment. The MultiTypeAdapter is created in onCreate, so it
 * outlives each view. onCreateView attaches it, wires the close, select-all and delete clicks,
 * sets the selection texts, and observes notificationItems for the view's lifetime.
 * updateSelectionText recounts the checked items to relabel select-all and the delete button. When
 * the scan finishes, the checked items are written to the model's selected value and the screen
 * moves from the selection group to the deletion group; onScanMessage then navigates on to the
 * follow-up actions.
 */
package com.telmefen.abcleaner.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotificationCleanerBinding
import app.diagnostics.AppListViewModel
import androidx.navigation.ActionOnlyNavDirections
import app.lambdas.DispatchLambda
import app.notifications.NotificationItem
import app.util.AppSettings
import app.ui.FunctionObserver
import app.ui.NotificationCleanerClickListener
import app.ui.ScanProgressFragment
import app.ui.adapter.MultiTypeAdapter
import prefs.AppPreferences
import com.telmefen.abcleaner.R
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton

class NotificationCleanerFragment : ScanProgressFragment() {
    var binding: NotificationCleanerBinding? = null

    /**
     * lateinit: assigned in onCreate, which the fragment lifecycle runs before onCreateView reads
     * it.
     */
    lateinit var notificationsAdapter: MultiTypeAdapter
    /**
     * Activity-scoped, so the selected list written here is visible to other fragments of the same
     * activity that ask for AppListViewModel.
     */
    private val notificationViewModel by activityViewModels<AppListViewModel>()

    override fun onBackConfirmed() {}

    override fun finishScan(success: Boolean, animate: Boolean) {
        super.finishScan(true, true)
        // Precondition: the adapter's items are an ArrayList whose elements are NotificationItem,
        // since isChecked is read from each one.
        val notifications = this.notificationsAdapter.items as ArrayList<NotificationItem>
        val selected = notifications.any { it.isChecked }
        // With nothing selected the previous selected value is left untouched.
        if (selected) {
            // Stores a new list holding only the checked items; for example, three items with the
            // first and last checked store those two.
            this.notificationViewModel.selected.value = notifications.filter { it.isChecked }
        }

        // Disabled as well as hidden, so the button takes no further delete clicks once the scan
        // has finished.
        this.binding!!.bDelete.apply{
            this.isEnabled = false;
            this.visibility = View.GONE
        }
        // Swapping the two groups moves the screen from choosing items to the deletion state, with
        // a matching footer text.
        this.binding!!.groupSelection.visibility = View.GONE
        this.binding!!.groupDeletion.visibility = View.VISIBLE
        this.binding!!.statusText.setText(R.string.remove_notifications_footer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun prepareAnimation() {
        // Switches the bar from indeterminate to a fixed progress of 100 and replaces the status
        // text before the animation plays.
        this.binding!!.progressBar.apply{
            isIndeterminate = false
            this.progress = 100
        }
        this.binding!!.statusText.setText(R.string.long_scan_message_label)
    }

    /**
     * Recounts the checked items on every call, so it must run again after any check changes; it
     * writes through binding, so it works only while a view exists.
     */
    fun updateSelectionText() {
        val notifications = this.notificationsAdapter.items as ArrayList<NotificationItem>
        val selected = notifications.count { it.isChecked }
        // Example: 4 items with 4 checked gives dialog_deselect_all, and 4 items with 2 checked
        // gives deselect_all; an empty list also takes the first branch, because 0 equals 0.
        this.binding!!.selectAllText.setText(
            if (notifications.size == selected) R.string.dialog_deselect_all
            else R.string.deselect_all
        )
        // With none checked the button shows the plain delete text; otherwise the count fills the
        // items string, so 2 checked gives getString(R.string.items, 2).
        if (selected == 0) {
            this.binding!!.bDelete.setText(R.string.delete)
        } else {
            this.binding!!.bDelete.setText(getString(R.string.items, selected))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance rather than once per view, so the same adapter is
        // reused when the view is destroyed and rebuilt.
        this.notificationsAdapter = MultiTypeAdapter(this)
    }

    override fun onScanMessage() {
        // Hands AppSettings.navigate this fragment, R.id.networkNotificationsFragment and an
        // action-only direction toward the notification button actions.
        AppSettings.navigate(this, R.id.networkNotificationsFragment, ActionOnlyNavDirections(
        R.id.action_networkNotificationsFragment_to_notificationsButtonActions))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558626, container, false)
        // Each required child is looked up in turn; the first missing one is reported by name.
        var id = 2131362025
        val bDelete = AppPreferences.findChildViewById<MaterialButton>(id, view)
        if (bDelete != null) {
            id = 2131362327
            // Several children in this chain, this one included, are checked for presence only and
            // are not kept in the binding.
            if (AppPreferences.findChildViewById<Guideline>(id, view) != null) {
                id = 2131362336
                val groupDeletion = AppPreferences.findChildViewById<Group>(id, view)
                if (groupDeletion != null) {
                    id = 2131362338
                    val groupSelection = AppPreferences.findChildViewById<Group>(id, view)
                    if (groupSelection != null) {
                        id = 2131362395
                        val closeButton = AppPreferences.findChildViewById<ImageButton>(id, view)
                        if (closeButton != null) {
                            id = 2131362559
                            if (AppPreferences.findChildViewById<ImageView>(id, view) != null) {
                                id = 2131362615
                                if (AppPreferences.findChildViewById<LottieAnimationView>(id, view) != null) {
                                    id = 2131362977
                                    val progressBar = AppPreferences.findChildViewById<ProgressBar>(id, view)
                                    if (progressBar != null) {
                                        id = 2131363043
                                        val recyclerView = AppPreferences.findChildViewById<RecyclerView>(id, view)
                                        if (recyclerView != null) {
                                            id = 2131363251
                                            val statusText = AppPreferences.findChildViewById<TextView>(id, view)
                                            if (statusText != null) {
                                                id = 2131363276
                                                val textView = AppPreferences.findChildViewById<TextView>(id, view)
                                                if (textView != null) {
                                                    id = 2131363315
                                                    val selectAllText = AppPreferences.findChildViewById<TextView>(id, view)
                                                    if (selectAllText != null) {
                                                        val root = view as ConstraintLayout
                                                        this.binding = NotificationCleanerBinding(root, bDelete,
                                                            groupDeletion, groupSelection, closeButton, progressBar,
                                                            recyclerView, statusText, textView, selectAllText)
                                                        // The adapter is attached before
                                                        // updateSelectionText, and the binding is assigned
                                                        // before it, because that method reads both.
                                                        this.binding!!.recyclerView.adapter = this.notificationsAdapter
                                                        this.binding!!.closeButton.setOnClickListener(NotificationCleanerClickListener(this, 0))
                                                        this.updateSelectionText()
                                                        this.binding!!.selectAllText.setOnClickListener(NotificationCleanerClickListener(this, 1))
                                                        this.binding!!.bDelete.setOnClickListener(NotificationCleanerClickListener(this, 2))

                                                        // Observed with viewLifecycleOwner, so delivery
                                                        // stops when this view is destroyed and the next
                                                        // view registers again.
                                                        this.notificationViewModel.notificationItems
                                                            .observe(this.viewLifecycleOwner, FunctionObserver(11, DispatchLambda(this,
                                                                4)))
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that returned null, so the message names the missing child.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
