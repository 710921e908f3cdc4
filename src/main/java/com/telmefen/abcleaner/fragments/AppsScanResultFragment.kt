/*
 * Shows how many apps the shared AppsViewModel found and how many are selected, then gates the
 * next step on usage access and overlay permission. Continue with a non-zero viewModel.size runs
 * checkPermissions, which raises one dialog for the first missing permission and opens its
 * settings screen on Continue. When both permissions are held, it navigates to one of two app
 * locker destinations chosen by ScanViewModel.isBoosted. pendingPermissionCheck carries the check
 * across the trip to settings, so onResume re-runs it and the next missing permission or the
 * navigation follows.
 */
package com.telmefen.abcleaner.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telmefen.abcleaner.R
import app.databinding.AppsScanResultBinding as ListItemBinding
import androidx.navigation.ActionOnlyNavDirections as NavAction
import app.support.PermissionUtils.hasOverlayPermission
import app.support.PermissionUtils.hasUsageStatsAccess
import core.navigateSafely as navigateWithAction
import app.diagnostics.AppsViewModel
import app.diagnostics.ScanViewModel

class AppsScanResultFragment: Fragment() {

    // Set while the user is away granting a permission, so the check runs again on resume.
    internal var pendingPermissionCheck = false

    /**
     * Shared with other fragments of the activity; only its isBoosted value is read here.
     */
    internal val permissionViewModel: ScanViewModel by activityViewModels()

    @SuppressLint("InlinedApi")
    internal fun checkPermissions() {
        val haveNoUsageStats = !hasUsageStatsAccess(requireContext())
        val haveNoOverlay = !hasOverlayPermission(requireContext())
        // Number of permissions still missing, shown in either dialog title: with both missing it
        // is 2, and after usage access is granted it is 1.
        val missing = listOf(haveNoUsageStats, haveNoOverlay).count { it }
        when {
            // Usage access is asked for first, so the overlay dialog can appear only once usage
            // access is held, and at most one dialog shows per call.
            !hasUsageStatsAccess(requireContext()) -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.title_permission_required_fmt, missing))
                    .setMessage(R.string.alert_permission_usage_stats_message)
                    .setNegativeButton(R.string.button_cancel) { _, _ ->
                        pendingPermissionCheck = false
                        // Clearing the flag stops onResume from asking again.
                        Toast.makeText(requireContext(), R.string.message_usage_access_permission_denied, Toast.LENGTH_SHORT).show()
                    }
                    .setPositiveButton(R.string.button_continue) { _, _ ->
                        pendingPermissionCheck = true
                        // The flag is already true when settings opens, so returning to this
                        // screen runs the check again.
                        startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                    }
                    .show()
            }
            !hasOverlayPermission(requireContext()) -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.title_permission_required_fmt, missing))
                    .setMessage(R.string.alert_permission_overlay_message)
                    .setNegativeButton(R.string.button_cancel) { _, _ ->
                        pendingPermissionCheck = false
                        Toast.makeText(requireContext(), R.string.message_overlay_app_permission_denied, Toast.LENGTH_SHORT).show()
                    }
                    .setPositiveButton(R.string.button_continue) { _, _ ->
                        pendingPermissionCheck = true
                        startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
                    }
                    .show()
            }
            else -> {
                pendingPermissionCheck = false
                // isBoosted is nullable: only true leads to appLockerFragment2, while false or no
                // value yet leads to appLockerFragment.
                when (permissionViewModel.isBoosted.value) {
                    true -> {
                        navigateWithAction(R.id.appsScanResultFragment, NavAction(R.id.action_appsScanResultFragment_to_appLockerFragment2))
                    }
                    else -> {
                        navigateWithAction(R.id.appsScanResultFragment, NavAction(R.id.action_appsScanResultFragment_to_appLockerFragment))
                    }
                }
            }
        }
    }

    private val viewModel: AppsViewModel by activityViewModels()

    private var _binding: ListItemBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ListItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the texts from current values before the observers fire; a found list with no
        // value yet counts as 0.
        val size = viewModel.foundApps.value?.size ?: 0
        binding.foundText.text = getString(R.string.message_high_use_apps_found_fmt, size)
        // The title starts from viewModel.size, then follows the selected apps list through the
        // observer below.
        binding.title.text = getString(R.string.message_high_use_apps_generator_fmt,viewModel.size)
        // The counts follow the app list as it loads.
        viewModel.foundApps.observe(viewLifecycleOwner) { binding.foundText.text = getString(R.string.message_high_use_apps_found_fmt, it.size) }
        viewModel.selectedAppsLiveData.observe(viewLifecycleOwner) { binding.title.text = getString(R.string.message_high_use_apps_generator_fmt, it.size) }
        // Loading starts after the observers are registered, so its results reach both texts.
        viewModel.loadApps(requireContext())
        binding.continueButton.setOnClickListener {

            // With a size of 0, only a toast shows and no permission is requested.
            when (viewModel.size == 0) {
                false -> checkPermissions()
                true -> {
                    Toast.makeText(requireContext(), R.string.message_no_apps_found, Toast.LENGTH_SHORT).show()
                }
            }
        }
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        // On first display the flag is false, so the check runs here only after a dialog sent the
        // user to settings.
        if (pendingPermissionCheck) checkPermissions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
