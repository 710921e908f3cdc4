/*
 * One screen serves several app management modes, chosen in onCreate from the type navigation
 * argument, and the adapter is built there too, before any view exists. onViewCreated sets the
 * label and battery saver link for the mode, loads apps from the shared AppsViewModel and hands
 * appsLive emissions to an AppManagerUpdater. In Uninstaller mode the adapter also observes the
 * view model's complete state. The uninstall launcher sets that state to the system's result, and
 * prepareForAppAction resets it to false beforehand. The finish button fades in with the view and
 * navigates to the apps scan result screen, while finishScan hides the list and fades the button
 * out.
 */
package com.telmefen.abcleaner.fragments

import app.ui.adapter.AppManagerAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telmefen.abcleaner.R
import app.databinding.AppManagerBinding
import androidx.navigation.ActionOnlyNavDirections
import app.ui.AppManagerFragmentArgs
import app.ui.AppManagerUpdater
import app.ui.ScanProgressFragment
import util.ManagerType
import app.util.AppSettings
import app.diagnostics.AppsViewModel

class AppManagerFragment: ScanProgressFragment() {

    override fun onBackConfirmed() {}

    override fun onScanMessage() {
        AppSettings.navigate(this, R.id.appManagerFragment, ActionOnlyNavDirections(R.id.action_appManagerFragment_to_appsScanResultFragment))
    }

    /**
     * The launched screen's result is ignored; this launcher only opens battery saver settings.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val args: AppManagerFragmentArgs by navArgs()

    lateinit var managerType: ManagerType

    /**
     * Asks the system to uninstall the package given to launch(); the result tells whether it was
     * removed, and becomes the completion state the Uninstaller list observes.
     */
    val uninstallLauncher = registerForActivityResult(object : ActivityResultContract<String, Boolean>() {
        // For input "com.example.app" the data URI is "package:com.example.app";
        // EXTRA_RETURN_RESULT asks the system to report a result code back.
        override fun createIntent(context: Context, input: String): Intent =
            Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.parse("package:$input"))
                .putExtra(Intent.EXTRA_RETURN_RESULT, true)

        // Any code other than RESULT_OK, including a cancelled dialog, becomes false.
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
    }) { removed -> viewModel2.complete.value = removed }

    /** Clears the completion state before a row's app action starts. */
    fun prepareForAppAction() {
        viewModel2.complete.value = false
    }

    override fun prepareAnimation() {

    }

    override fun finishScan(isAnimationEnded: Boolean, isAdded: Boolean) {
        super.finishScan(showAd = false, proceed = true)
        binding.rvApps.isVisible = false
        binding.bFinish.isEnabled = false
        binding.bFinish.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // _binding is read with ?. because the view may be destroyed before the fade ends,
                // and binding would then throw.
                _binding?.bFinish?.isVisible = false
            }
        })
    }

    private val viewModel2: AppsViewModel by activityViewModels()

    lateinit var appManagerAdapter: AppManagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ManagerType.of knows the names the progress screen passes. This runs in onCreate so
        // managerType is set before onViewCreated reads it.
        managerType = ManagerType.of(args.type)
        // The second argument is true for every mode except Uninstaller.
        appManagerAdapter = AppManagerAdapter(this, managerType != ManagerType.Uninstaller)
    }


    private var _binding: AppManagerBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AppManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the Uninstaller branch can keep the battery saver link visible.
        when (managerType){
            ManagerType.Disabler -> {
                binding.label.setText(R.string.label_app_disabler)
                binding.tvToBatterySaver.isVisible = false
            }
            ManagerType.Others ->{
                binding.label.setText(R.string.caption_apk_editor)
                binding.tvToBatterySaver.isVisible = false
            }
            ManagerType.Uninstaller -> {
                binding.label.setText(R.string.label_app_uninstaller)
                // Settings.ACTION_BATTERY_SAVER_SETTINGS exists from API 22, so older devices hide
                // the link instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // OR keeps the existing paint flags and adds the underline.
                    binding.tvToBatterySaver.paintFlags = binding.tvToBatterySaver.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    binding.tvToBatterySaver.setOnClickListener {
                        resultLauncher.launch(Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS))
                    }
                } else {
                    binding.tvToBatterySaver.isVisible = false
                }
            }
            ManagerType.Killer -> {
                binding.label.setText(R.string.label_app_killer)
                binding.tvToBatterySaver.isVisible = false
            }
        }
        binding.rvApps.adapter = appManagerAdapter
        viewModel2.loadApps(requireContext())
        binding.avatar.setOnClickListener {
            findNavController().navigateUp()
        }
        when (managerType) {
            ManagerType.Uninstaller -> {
                // The completion state is observed only in Uninstaller mode; the updater gets 0
                // here and 1 in every other mode.
                viewModel2.complete.observe(viewLifecycleOwner) { appManagerAdapter.setCompleteState(it) }
                viewModel2.appsLive.observe(viewLifecycleOwner, AppManagerUpdater(this, 0))
            }
            else -> {
                viewModel2.appsLive.observe(viewLifecycleOwner, AppManagerUpdater(this, 1))
            }
        }
        // If the button is already visible, any running fade is cancelled and it snaps to opaque.
        // If it is hidden, it is shown at alpha 0 and faded in. That fade clears the listener left
        // on this view's animator by finishScan's fade-out, which would otherwise hide the button
        // when this fade ends.
        binding.bFinish.run {
            setOnClickListener {
                onScanMessage()
            }
            isEnabled = true
            if (isVisible) {
                animate().cancel()
                alpha = 1f
            } else {
                isVisible = true
                alpha = 0f
                animate().alpha(1f).setListener(null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is created in onCreate and outlives the view, so it is detached here to let
        // the RecyclerView go.
        binding.rvApps.adapter = null
        _binding = null
    }
}
