package com.telmefen.abcleaner.fragments

import app.ui.adapter.MultiTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telmefen.abcleaner.R
import app.databinding.ProgressListBinding
import navigation.NavAction
import app.ui.ScanProgressFragment
import util.navigateWithAction
import app.diagnostics.AppsViewModel

class AppLockerFragment : ScanProgressFragment() {

    private lateinit var appLockerAdapter: MultiTypeAdapter

    private val viewModel: AppsViewModel by activityViewModels()

    override fun onScanStarted() {}

    override fun onScanMessage() {
        navigateWithAction(R.id.appLockerFragment, NavAction(R.id.action_appLockerFragment_to_appsScanResultFragment))
    }

    override fun prepareAnimation() {
        binding.progressBar.isIndeterminate = false
        binding.progressBar.progress = 100
        binding.emptyText.setText(R.string.message_scan_completed)
    }

    /**
     * The arguments are ignored: super always receives true for both, and the view then switches
     * to the finished state, with the lock button hidden and disabled, selection hidden and the
     * deletion group shown.
     */
    override fun finishScan(isAnimationEnded: Boolean, isAdded: Boolean) {
        super.finishScan(isAnimationEnded = true, isAdded = true)
        binding.bLock.isEnabled = false
        binding.bLock.isVisible = false
        binding.groupSelection.isVisible = false
        binding.groupDeletion.isVisible = true
        binding.emptyText.setText(R.string.message_no_leak_found)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: ProgressListBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProgressListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appLockerAdapter = MultiTypeAdapter(this)
        binding.recyclerView.adapter = appLockerAdapter
        binding.closeButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.bLock.setOnClickListener {
            Toast.makeText(requireContext(), R.string.message_coming_soon, Toast.LENGTH_SHORT).show()
        }
        // Tied to viewLifecycleOwner so the observer is dropped with the view. Each emission
        // replaces the whole adapter content.
        viewModel.data.observe(viewLifecycleOwner) {
            appLockerAdapter.replaceData(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
