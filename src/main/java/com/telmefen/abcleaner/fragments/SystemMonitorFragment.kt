/*
 * Shows device information in a list, built on the ScanProgressFragment hooks. onViewCreated
 * observes the fragment-scoped DeviceInfoViewModel. Unless a load is already active, it launches
 * loadDeviceInfo on the IO dispatcher in the view model's scope, so the job can outlive a
 * recreated view. finishScan hides the list and the button, and back confirmation runs the same
 * SystemMonitorClickListener mode that the image button uses.
 */
package com.telmefen.abcleaner.fragments

import app.ui.adapter.DelegationAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import app.lambdas.DispatchLambda
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import app.databinding.ListItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.AppSettings
import app.ui.FunctionObserver
import app.ui.ScanProgressFragment
import app.ui.SystemMonitorClickListener
import prefs.AppPreferences
import app.diagnostics.DeviceInfoViewModel

class SystemMonitorFragment : ScanProgressFragment() {
    var binding: ListItemBinding? = null
    var deviceInfoAdapter: DelegationAdapter? = null
    /**
     * Scoped to this fragment, so deviceInfo and scanJob are kept across view recreation but not
     * once the fragment is removed.
     */
    val deviceInfoViewModel: DeviceInfoViewModel by viewModels()

    /**
     * Runs the same action as a click on the image button, passing null as the view.
     */
    override fun onBackConfirmed() = SystemMonitorClickListener(this, 1).onClick(null)

    override fun onScanMessage() {
        AppSettings.navigate(this, 2131363178, ActionOnlyNavDirections(2131361909))
    }

    override fun prepareAnimation() {}

    override fun finishScan(first: Boolean, second: Boolean) {
        // The incoming flags are ignored; the base class always receives true, true. Because the
        // binding is dereferenced, this must run while the view exists.
        super.finishScan(true, true)
        (this.binding!!.title as RecyclerView).setVisibility(android.view.View.GONE)
        (this.binding!!.checkBox as MaterialButton).setVisibility(android.view.View.GONE)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val inflate = inflater.inflate(2131558636, group, false)
        // Each required child view is looked up in turn; the first missing one is reported
        var missingId = 2131362025
        val deleteButton = AppPreferences.findChildViewById(2131362025, inflate) as MaterialButton?
        if (deleteButton != null) {
            missingId = 2131362395
            val backButton = AppPreferences.findChildViewById(2131362395, inflate) as ImageButton?
            if (backButton != null) {
                missingId = 2131362615
                // The Lottie view and the TextView below only have to exist; neither is passed to
                // the binding.
                if ((AppPreferences.findChildViewById(2131362615, inflate) as LottieAnimationView?) != null) {
                    missingId = 2131362979
                    val progressBar = AppPreferences.findChildViewById(2131362979, inflate) as ProgressBar?
                    if (progressBar != null) {
                        missingId = 2131363049
                        val recyclerView = AppPreferences.findChildViewById(2131363049, inflate) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = 2131363313
                            if ((AppPreferences.findChildViewById(2131363313, inflate) as TextView?) != null) {
                                val root = inflate as ConstraintLayout
                                this.binding = ListItemBinding(root, deleteButton, backButton, progressBar, recyclerView, 3)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = inflate.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (this.binding!!.checkBox as MaterialButton).setVisibility(android.view.View.GONE)
        // Observed with the view lifecycle, so a recreated view registers again and receives the
        // current value.
        this.deviceInfoViewModel.deviceInfo.observe(
            getViewLifecycleOwner(),
            FunctionObserver(17, DispatchLambda(this, 8))
        )
        // The context is captured here on the main thread, since calling requireContext() inside
        // the background job would throw if the fragment had been detached by then.
        val context = requireContext()
        // A null or completed job starts a new load. An active job, for example one left running
        // from an earlier view of the same fragment, is kept rather than duplicated.
        val scanJob = deviceInfoViewModel.scanJob
        // Only one loading job runs at a time
        if (scanJob == null || !scanJob.isActive) {
            // viewModelScope cancels the job only when the view model is cleared, not when the
            // view is destroyed. Dispatchers.IO keeps the load off the main thread.
            deviceInfoViewModel.scanJob = deviceInfoViewModel.viewModelScope.launch(Dispatchers.IO) {
                deviceInfoViewModel.loadDeviceInfo(context)
            }
        }
        (this.binding!!.checkBox as MaterialButton).setOnClickListener(
            SystemMonitorClickListener(
                this,
                0
            )
        )
        (this.binding!!.subtitle as ImageButton).setOnClickListener(SystemMonitorClickListener(this, 1))
    }
}
