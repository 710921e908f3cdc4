/*
 * Shows the summary after notifications are cleaned, reading counts from an activity-scoped
 * AppListViewModel. onCreateView inflates the layout and builds the binding, throwing with the
 * resource name of the first missing child. onViewCreated then fills four count texts and wires
 * three buttons to listeners. The counts are read once when the view is created and are not
 * observed, so later changes in the model do not update them.
 */
package com.telmefen.abcleaner.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.NotificationsResultBinding
import app.diagnostics.AppListViewModel
import app.diagnostics.ScanViewModel
import app.ui.NotificationClickListener
import prefs.AppPreferences
import com.telmefen.abcleaner.R
import com.google.android.material.button.MaterialButton

class NotificationsScanResultFragment : Fragment() {
    private var binding: NotificationsResultBinding? = null
    private val scanModel by activityViewModels<ScanViewModel>()
    /**
     * Activity-scoped, so it carries the notification lists filled in by earlier fragments of the
     * same activity.
     */
    private val viewModel by activityViewModels<AppListViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558627, container, false)
        // Each required child is looked up in turn; the first missing one is reported by name.
        var id = 2131362036
        val firstButton = AppPreferences.findChildViewById<MaterialButton>(id, view)
        if (firstButton != null) {
            id = 2131362037
            val secondButton = AppPreferences.findChildViewById<MaterialButton>(id, view)
            if (secondButton != null) {
                id = 2131362125
                // This child, and the other lookups whose result is not stored, are checked for
                // presence only.
                if (AppPreferences.findChildViewById<LinearLayoutCompat>(id, view) != null) {
                    id = 2131362395
                    val closeButton = AppPreferences.findChildViewById<ImageButton>(id, view)
                    if (closeButton != null) {
                        id = 2131362559
                        if (AppPreferences.findChildViewById<ImageView>(id, view) != null) {
                            id = 2131363242
                            val firstText = AppPreferences.findChildViewById<TextView>(id, view)
                            if (firstText != null) {
                                id = 2131363245
                                val secondText = AppPreferences.findChildViewById<TextView>(id, view)
                                if (secondText != null) {
                                    id = 2131363246
                                    val thirdText = AppPreferences.findChildViewById<TextView>(id, view)
                                    if (thirdText != null) {
                                        id = 2131363313
                                        if (AppPreferences.findChildViewById<TextView>(id, view) != null) {
                                            id = 2131363325
                                            val fourthText = AppPreferences.findChildViewById<TextView>(id, view)
                                            if (fourthText != null) {
                                                val root = view as ConstraintLayout
                                                // The binding keeps the root, both buttons, the
                                                // close button and four texts; the children checked
                                                // for presence only are not kept.
                                                this.binding = NotificationsResultBinding(root, firstButton, secondButton,
                                                    closeButton, firstText, secondText, thirdText, fourthText)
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
        // id still holds the lookup that returned null, so the message names the missing child.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null LiveData value counts as 0; for example, with no notifications value set yet the
        // cleaning message shows 0.
        this.binding!!.cleanedCountText.text = getString(R.string.cleaning_completed_message,
                this.viewModel.notifications.value?.size ?: 0)
        // The detected count comes from notificationItems, a different LiveData from the
        // notifications used for the cleaned count above.
        this.binding!!.detectedCountText.text = getString(R.string.notifications_detected_count,
                this.viewModel.notificationItems.value?.size ?: 0)
        // mutedItems and spamItems are function calls whose sizes are used directly, with no null
        // fallback.
        this.binding!!.mutedCountText.text = getString(R.string.count_of_appearances,
                this.viewModel.mutedItems().size)
        this.binding!!.spamCountText.text = getString(R.string.notifications_count,
                this.viewModel.spamItems().size)
        // All three buttons share one listener class with this fragment and their own index;
        // secondButton takes 0, firstButton takes 1 and closeButton takes 2.
        this.binding!!.secondButton.setOnClickListener(NotificationClickListener(this, 0))
        this.binding!!.firstButton.setOnClickListener(NotificationClickListener(this, 1))
        this.binding!!.closeButton.setOnClickListener(NotificationClickListener(this, 2))
    }
}
