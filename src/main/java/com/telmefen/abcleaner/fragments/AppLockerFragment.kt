/*
 * Shows a progress list whose rows come from the activity-scoped AppsViewModel, and reacts to the
 * ScanProgressFragment callbacks. onViewCreated starts loadApps and observes appsLive, so each
 * emitted list replaces the MultiTypeAdapter items. finishScan hides the action button and second
 * group and shows the result group, and onScanMessage moves on to the apps scan result screen. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.telmefen.abcleaner.fragments

import app.ui.adapter.MultiTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telmefen.abcleaner.R
import app.databinding.ProgressListBinding
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import app.ui.ScanProgressFragment
import app.util.AppSettings
import app.diagnostics.AppsViewModel

class AppLockerFragment : ScanProgressFragment() {

    /**
     * Created in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appLockerAdapter: MultiTypeAdapter

    /**
     * Scoped to the activity, so other fragments that request AppsViewModel the same way get this
     * same instance and its loaded list.
     */
    val appsViewModel: AppsViewModel by activityViewModels()

    override fun onBackConfirmed() {}

    override fun onScanMessage() {
        AppSettings.navigate(this, R.id.appLockerFragment, ActionOnlyNavDirections(R.id.action_appLockerFragment_to_appsScanResultFragment))
    }

    /**
     * Switches from the spinning state to a filled bar, since 100 equals ProgressBar's default
     * maximum.
     */
    override fun prepareAnimation() {
        (binding.progressBar as ProgressBar).isIndeterminate = false
        (binding.progressBar as ProgressBar).progress = 100
        binding.emptyText.setText(R.string.message_scan_completed)
    }

    override fun finishScan(isAnimationEnded: Boolean, isAdded: Boolean) {
        // Always forwards showAd = true and proceed = true; the incoming flags are not passed on.
        super.finishScan(showAd = true, proceed = true)
        binding.button.isEnabled = false
        binding.button.isVisible = false
        binding.secondGroup.isVisible = false
        binding.group.isVisible = true
        binding.emptyText.setText(R.string.message_no_leak_found)
    }

    private var _binding: ProgressListBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProgressListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appLockerAdapter = MultiTypeAdapter(this)
        (binding.recyclerView as RecyclerView).adapter = appLockerAdapter
        appsViewModel.loadApps(requireContext())
        binding.closeButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.button.setOnClickListener {
            Toast.makeText(requireContext(), R.string.message_coming_soon, Toast.LENGTH_SHORT).show()
        }
        appsViewModel.appsLive.observe(viewLifecycleOwner) {
            // Each emission replaces the whole list, and notifyDataSetChanged redraws every row.
            appLockerAdapter.items = it; appLockerAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
