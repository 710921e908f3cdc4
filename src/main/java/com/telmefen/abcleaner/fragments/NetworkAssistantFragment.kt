/*
 * Runs the network scan screen on top of ScanProgressFragment, using an activity-scoped
 * StatsModel. After the view is built, the SIM state decides the path. With no SIM it shows the
 * no-SIM group and bDelete and never loads. Otherwise it observes scanResults for the view's
 * lifetime and asks the model to load. When the base class reports its scan message the fragment
 * navigates toward the apps-usage screen, and finishScan hides the list and button after the base
 * handling has run.
 */
package com.telmefen.abcleaner.fragments

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NetworkAssistantBinding
import app.diagnostics.StatsModel
import androidx.navigation.ActionOnlyNavDirections
import app.util.AppSettings
import app.ui.FunctionObserver
import app.ui.NetworkAssistantBindingLambda
import app.ui.NetworkAssistantClickListener
import app.ui.ScanProgressFragment
import app.ui.adapter.DelegationAdapter
import prefs.AppPreferences
import com.telmefen.abcleaner.R
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton

class NetworkAssistantFragment : ScanProgressFragment() {
    var binding: NetworkAssistantBinding? = null
    var delegationAdapter: DelegationAdapter? = null
    internal val viewModel2 by activityViewModels<StatsModel>()

    override fun onBackConfirmed() {}

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden up front and shown again only on the no-SIM path, so when a SIM is present the
        // button stays gone here.
        this.binding!!.bDelete.visibility = View.GONE
        this.binding!!.backButton.setOnClickListener(NetworkAssistantClickListener(
        this, 0))

        // Makes sure the shared view model exists before the SIM check.
        this.viewModel2
        // Only SIM_STATE_ABSENT counts as missing; any other state, such as not ready or locked,
        // takes the scanning path.
        val telephonyManager = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simAbsent = telephonyManager.simState == TelephonyManager.SIM_STATE_ABSENT
        if (simAbsent) {
            // No scan starts on this path: the loading bar is hidden and bDelete becomes the way
            // forward.
            this.binding!!.groupNoSim.visibility = View.VISIBLE
            this.binding!!.pbLoading.visibility = View.GONE
            this.binding!!.bDelete.visibility = View.VISIBLE
        } else {
            this.binding!!.groupNoSim.visibility = View.GONE
            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, and a
            // re-created view registers a new observer.
            this.viewModel2.scanResults.observe(this.viewLifecycleOwner, FunctionObserver(10, NetworkAssistantBindingLambda(
            this, 0)))
            // Load is requested only after the observer is attached, so results it publishes reach
            // an observer that is already in place.
            this.viewModel2.load(requireContext())
        }

        // The bDelete click is wired on both paths, even when the button is currently gone.
        this.binding!!.bDelete.setOnClickListener(NetworkAssistantClickListener(this,
        1))
    }

    override fun onScanMessage() {
        // Hands AppSettings.navigate this fragment, R.id.networkActionsFragment and an action-only
        // direction whose action leads to the apps-usage fragment.
        AppSettings.navigate(this, R.id.networkActionsFragment, ActionOnlyNavDirections(R.id.action_networkAssistantFragment_to_networkAppsUsageFragment))
    }

    override fun prepareAnimation() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558624, container, false)
        // Each required child is looked up in turn; the first missing one is reported by name.
        var id = 2131362025
        val bDelete = AppPreferences.findChildViewById<MaterialButton>(id, view)
        if (bDelete != null) {
            id = 2131362337
            val groupNoSim = AppPreferences.findChildViewById<Group>(id, view)
            if (groupNoSim != null) {
                id = 2131362395
                val avatar = AppPreferences.findChildViewById<ImageButton>(id, view)
                if (avatar != null) {
                    id = 2131362561
                    // These three children are checked for presence only and are not kept in the
                    // binding.
                    if (AppPreferences.findChildViewById<AppCompatImageView>(id, view) != null) {
                        id = 2131362615
                        if (AppPreferences.findChildViewById<LottieAnimationView>(id, view) != null) {
                            id = 2131362979
                            val pbLoading = AppPreferences.findChildViewById<ProgressBar>(id, view)
                            if (pbLoading != null) {
                                id = 2131363052
                                val rvNetwork = AppPreferences.findChildViewById<RecyclerView>(id, view)
                                if (rvNetwork != null) {
                                    id = 2131363275
                                    if (AppPreferences.findChildViewById<TextView>(id, view) != null) {
                                        id = 2131363313
                                        if (AppPreferences.findChildViewById<TextView>(id, view) != null) {
                                            val root = view as ConstraintLayout
                                            // The binding keeps the root and five of the children;
                                            // the other children only have to exist.
                                            this.binding = NetworkAssistantBinding(root, bDelete, groupNoSim, avatar,
                                                pbLoading, rvNetwork)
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
        // id still holds the lookup that returned null, so the message names the missing child.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun finishScan(success: Boolean, animate: Boolean) {
        super.finishScan(false, true)
        // After the base class has handled the finish, both the result list and bDelete are
        // hidden.
        this.binding!!.rvNetwork.visibility = View.GONE
        this.binding!!.bDelete.visibility = View.GONE
    }
}
