/*
 * Builds a settings screen with a checkbox, an image button and an expandable app list backed by
 * an activity-scoped AppListViewModel. onCreateView inflates the layout and confirms that each
 * required child exists. It then wraps them in a binding, seeds the checkbox from the stored
 * preference, wires listeners and the adapter, and observes the view model's apps for the view's
 * lifetime. onDestroyView drops the binding, so it is usable only between those two callbacks.
 */
package com.telmefen.abcleaner.fragments

import app.ui.adapter.SectionedAppAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.lambdas.DispatchLambda
import app.databinding.ConstraintMultiViewBinding
import pokercc.android.expandablerecyclerview.ExpandableRecyclerView
import app.ui.ClickDispatcher
import app.ui.FunctionObserver
import app.ui.SpamBlockerSwitchListener
import prefs.AppPreferences
import app.diagnostics.AppListViewModel

class SpamBlockerSettingsFragment : Fragment() {
    var binding: ConstraintMultiViewBinding? = null
    internal lateinit var spamAdapter: SectionedAppAdapter
    /**
     * Scoped to the host activity, so the same instance is shared with the activity's other
     * fragments and outlives this fragment's view.
     */
    private val viewModel: AppListViewModel by activityViewModels()
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val inflate = inflater.inflate(2131558634, group, false)
        // Each required child view is looked up in turn; the first missing one is reported
        var missingId = 2131362127
        val checkBox = AppPreferences.findChildViewById(2131362127, inflate) as CheckBox?
        if (checkBox != null) {
            missingId = 2131362395
            val imageButton = AppPreferences.findChildViewById(2131362395, inflate) as ImageButton?
            if (imageButton != null) {
                missingId = 2131363048
                val recyclerView = AppPreferences.findChildViewById(2131363048, inflate) as ExpandableRecyclerView?
                if (recyclerView != null) {
                    missingId = 2131363256
                    // This TextView only has to exist; it is not kept in the binding.
                    if ((AppPreferences.findChildViewById(2131363256, inflate) as TextView?) != null) {
                        val root = inflate as ConstraintLayout
                        val binding = ConstraintMultiViewBinding(root, checkBox, imageButton, recyclerView, 4)
                        this.binding = binding
                        (binding.secondView as ImageButton).setOnClickListener(ClickDispatcher(this, 2))
                        // Defaults to false when the key was never written. It is applied before
                        // the change listener is attached, so setting the initial state does not
                        // fire that listener.
                        val spamBlockerEnabled = prefs.AppPreferences.sharedPreferences
                            .getBoolean("spam_blocker_enabled", false)
                        (binding.firstView as CheckBox).setChecked(spamBlockerEnabled)
                        (binding.firstView as CheckBox).setOnCheckedChangeListener(SpamBlockerSwitchListener())
                        val sectionedAppAdapter = SectionedAppAdapter(this.viewModel)
                        this.spamAdapter = sectionedAppAdapter
                        (binding.thirdView as ExpandableRecyclerView).setAdapter(this.spamAdapter)
                        // Observing with the view lifecycle owner removes the observer when the
                        // view is destroyed, so updates never reach a binding that onDestroyView
                        // has cleared.
                        this.viewModel.apps.observe(
                            getViewLifecycleOwner(),
                            FunctionObserver(15, DispatchLambda(this, 6))
                        )
                        return root
                    }
                }
            }
        }
        // missingId holds the last ID tried. For example, if the checkbox is found but the image
        // button is not, the resource name for 2131362395 is reported.
        val resourceName = inflate.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }
}
