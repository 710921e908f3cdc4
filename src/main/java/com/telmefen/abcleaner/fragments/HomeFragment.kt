/*
 * Builds the home screen as a two-column grid whose first row is a protection header with its own
 * inner adapter of CleanerItems, followed by feature rows, and turns taps into navigation actions.
 * Feature taps arrive in onFeatureClicked, header threat taps in onThreatClick, and requests left
 * in the view model's title are picked up in onResume; all of them end in AppSettings.navigate
 * with an action name, sometimes only after a permission check, a system permission request or an
 * explanatory dialog. The files and images routes set filesCategory and storageSource before
 * checking permissions, and openFilesWorkshop reads filesCategory to pick its action. The pending
 * flags are read in onResume and cleared only when their screen actually opens. The grid's scroll
 * state is saved to the activity-scoped view model when the view is destroyed and handed to the
 * new layout manager when it is created again.
 */
package com.telmefen.abcleaner.fragments

import app.ui.ActionMainToProgressArgs
import app.ui.DialogDismissListener
import app.ui.HomeDialogClickListener
import app.ui.HomeSpanSizeLookup
import app.ui.PatternObserver
import app.ui.PermissionResultListener
import app.diagnostics.ScanViewModel
import app.support.PermissionUtils
import app.databinding.RecyclerBinding
import app.ui.adapter.AdapterDelegateFactory
import app.ui.adapter.ClickBinder
import app.ui.adapter.DelegationAdapter
import app.ui.adapter.ImagesWorkshopRow
import app.ui.adapter.FilesWorkshopRow
import app.ui.adapter.HeaderRow
import app.ui.adapter.ItemViewBinderFactory
import adapters.ListItem
import app.ui.adapter.ProtectionRow
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.SystemMonitorRow
import app.ui.adapter.TypeFilter
import app.delegates.BindingAdapterDelegate
import analytics.EventTracker
import prefs.StepTimings
import prefs.AppPreferences
import app.util.AppSettings
import core.CleanerFeature
import core.CleanerItem
import app.common.FileCategory
import core.StorageSource

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telmefen.abcleaner.R

import io.appmetrica.analytics.AppMetrica

/**
 * Each open* method asks for its permission or access before navigating, and every dialog button
 * is wired to HomeDialogClickListener with a different number.
 */
class HomeFragment : Fragment() {

    /**
     * Scoped to the activity, so title, scanType, savedBarState and hasSavedPattern outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    val viewModel: ScanViewModel by activityViewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding!! uses assume they run only
     * while a view exists.
     */
    var binding: RecyclerBinding? = null

    /**
     * Assigned only on the successful path of onCreateView.
     */
    lateinit var homeAdapter: DelegationAdapter

    /**
     * Read by openFilesWorkshop: Large leads to "LargeFiles", and null or any category without its
     * own branch leads to "FilesWorkshop". JunkFiles sets Large and AppManager sets null before
     * the permission check.
     */
    var filesCategory: FileCategory? = null
    /**
     * Cleared by openLockPattern only when both required accesses are present and it navigates.
     */
    var pendingSecurityCheck: Boolean = false
    var pendingNotificationCheck: Boolean = false
    var pendingNotificationBlockerCheck: Boolean = false
    var pendingNetworkCheck: Boolean = false

    /**
     * Starts as Images; the image cleaner sets Images again and requestFilesPermission sets Files
     * before any permission request.
     */
    var storageSource: StorageSource? = StorageSource.Images

    /**
     * Attached to hasSavedPattern in onCreateView with the view lifecycle owner, so it is detached
     * each time the view is destroyed.
     */
    val scanObserver = PatternObserver(0)

    //prompts user for permission to write to external storage, restricted to Android 10 and below
    val storageWritePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultListener(this, 0) as ActivityResultCallback<Boolean>)

    /**
     * Registered in field initializers, so registration happens while the fragment is constructed,
     * before it is created, as the Activity Result API requires. Each launcher gets its own
     * PermissionResultListener number.
     */
    val storageReadPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultListener(this, 1) as ActivityResultCallback<Boolean>)

    val mediaImagesPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultListener(this, 2) as ActivityResultCallback<Boolean>)

    /**
     * Despite its name, the only shown use is requestFilesPermission on API 33 and above, where it
     * requests PermissionUtils.MEDIA_PERMISSIONS in one prompt.
     */
    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultListener(this, 3) as ActivityResultCallback<Map<String, Boolean>>)

    /**
     * Saves the grid's scroll state before binding is cleared, since afterwards the layout manager
     * can no longer be reached; onCreateView restores it into the next GridLayoutManager.
     */
    override fun onDestroyView() {
        val layoutManager = binding!!.recyclerView.layoutManager
        viewModel.savedBarState = layoutManager?.onSaveInstanceState()
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // A non-empty title is a CleanerItem name to start once; valueOf throws
        // IllegalArgumentException for any other string. It is reset to "" right after, so the
        // next resume does not start the same scan again.
        if (viewModel.title.isNotEmpty()) {
            handleScanCategory(CleanerItem.valueOf(viewModel.title))
            viewModel.title = ""

            val activity = activity
            if (activity != null) {
                val intent = activity.intent
                if (intent != null) {
                    val extras = intent.extras
                    if (extras != null) {
                        // Removes the extras from the activity's intent, so later reads of that
                        // intent no longer see them.
                        intent.removeExtra("threat_name")
                        intent.removeExtra("origin")
                    }
                }
            }
            // When a requested category is handled, none of the pending checks below run on this
            // resume.
            return
        }

        // Only the first true flag, in this order, is retried on a resume. A retry that still
        // lacks its permission shows its dialog again and leaves its flag set.
        if (pendingSecurityCheck) {
            openLockPattern()
        } else if (pendingNotificationCheck) {
            openNotificationCleaner()
        } else if (pendingNotificationBlockerCheck) {
            openNotificationBlocker()
        } else if (pendingNetworkCheck) {
            openNetworkHelper()
        }
    }

    /**
     * Reports a start event for the category's first step only, zeroes the stored timing of every
     * step, records scanType and then dispatches. Example: a category with steps A and B reports
     * "step_start_<category>_A" and sets both timings to 0L. With no steps, no event is sent and
     * nothing is reset, but scanType is still set and the dispatch still runs.
     */
    fun handleScanCategory(category: CleanerItem) {
        val steps = category.steps
        if (steps.isNotEmpty()) {
            val step = steps[0]
            // Cleared before the new run's first step is reported.
            EventTracker.lastStep = null
            AppMetrica.reportEvent("step_start_" + category.name + "_" + step.name)
        }

        // Resets the stored timing of every step of the category
        steps.forEach { step ->
            AppPreferences.stepTimings().setTiming(StepTimings.keyOf(step), 0L)
        }

        // Set before any navigation, dialog or permission request below, including for categories
        // that fall into the empty else branch.
        viewModel.scanType = category

        when (category) {
            CleanerItem.Antivirus -> {
                AppSettings.navigate(this, ActionMainToProgressArgs("AntivirusFast"))
            }
            CleanerItem.NotificationCleaner -> {
                openNotificationCleaner()
            }
            // Goes through the same permission path as AppManager, but with Large, so a granted
            // permission ends at "LargeFiles".
            CleanerItem.JunkFiles -> {
                filesCategory = FileCategory.Large
                requestFilesPermission()
            }
            CleanerItem.RealtimeProtection -> {
                AppSettings.navigate(this, ActionMainToProgressArgs("SystemMonitor"))
            }
            // The threats of the protection header start their first step; Result runs the rest.
            CleanerItem.Security -> AppSettings.navigate(this, ActionMainToProgressArgs("AntivirusFast"))
            CleanerItem.Storage -> AppSettings.navigate(this, ActionMainToProgressArgs("NoneType"))
            CleanerItem.AntiSpam -> openNotificationCleaner()
            CleanerItem.DeviceState -> AppSettings.navigate(this, ActionMainToProgressArgs("FakeBoost"))
            else -> {}
        }
    }

    /** A threat of the protection header was tapped: its scan starts like a pending category. */
    fun onThreatClick(threat: CleanerItem) {
        handleScanCategory(threat)
    }

    /**
     * Every feature is tracked first, even one that falls into the empty else branch.
     */
    fun onFeatureClicked(feature: CleanerFeature) {
        EventTracker.track(feature)
        when (feature) {
            CleanerFeature.Antivirus -> {
                AppSettings.navigate(this, ActionMainToProgressArgs("AntivirusWorkshop"))
            }
            CleanerFeature.DangerousApps -> {
                AppSettings.navigate(this, ActionMainToProgressArgs("DangerousApps"))
            }
            CleanerFeature.ImageCleaner -> {
                this.storageSource = StorageSource.Images
                // Three API tiers: up to 29 needs WRITE_EXTERNAL_STORAGE, 30 to 32 needs
                // READ_EXTERNAL_STORAGE, and 33 and above needs READ_MEDIA_IMAGES. Each tier opens
                // the workshop at once if the permission is held and otherwise launches that
                // tier's request.
                if (Build.VERSION.SDK_INT <= 29) {
                    if (PermissionUtils.isPermissionGranted(
                            requireContext(),
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                    ) {
                        openImagesWorkshop()
                    } else {
                        storageWritePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                    }
                } else if (Build.VERSION.SDK_INT < 33) {
                    if (PermissionUtils.isPermissionGranted(
                            requireContext(),
                            "android.permission.READ_EXTERNAL_STORAGE"
                        )
                    ) {
                        openImagesWorkshop()
                    } else {
                        storageReadPermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE")
                    }
                } else {
                    val context = requireContext()
                    if (Build.VERSION.SDK_INT < 33 || PermissionUtils.isPermissionGranted(
                            context,
                            "android.permission.READ_MEDIA_IMAGES"
                        )
                    ) {
                        openImagesWorkshop()
                    } else {
                        mediaImagesPermissionLauncher.launch("android.permission.READ_MEDIA_IMAGES")
                    }
                }
            }
            // Clearing the category makes openFilesWorkshop choose the general "FilesWorkshop"
            // action.
            CleanerFeature.AppManager -> {
                filesCategory = null
                requestFilesPermission()
            }
            CleanerFeature.NotificationCleaner -> {
                openNotificationCleaner()
            }
            CleanerFeature.NotificationManager -> {
                openNotificationBlocker()
            }
            CleanerFeature.SystemMonitor -> {
                AppSettings.navigate(this, ActionMainToProgressArgs("SystemMonitor"))
            }
            CleanerFeature.AppLocker -> {
                openLockPattern()
            }
            CleanerFeature.AppsManager -> {
                AppSettings.navigate(this, ActionMainToProgressArgs("AppManager"))
            }
            CleanerFeature.AppUninstaller -> {
                AppSettings.navigate(this, ActionMainToProgressArgs("AppUninstaller"))
            }
            CleanerFeature.NetworkHelper -> {
                openNetworkHelper()
            }
            else -> {}
        }
    }

    /**
     * Called directly from requestFilesPermission once the permission is already held; the
     * category must be set before that call.
     */
    fun openFilesWorkshop() {
        when (filesCategory) {
            FileCategory.Large -> {
                AppSettings.navigate(this, ActionMainToProgressArgs("LargeFiles"))
            }
            FileCategory.Videos -> {
                AppSettings.navigate(this, ActionMainToProgressArgs("Videos"))
            }
            FileCategory.Audios -> {
                AppSettings.navigate(this, ActionMainToProgressArgs("Audios"))
            }
            null -> AppSettings.navigate(this, ActionMainToProgressArgs("FilesWorkshop"))
            else -> AppSettings.navigate(this, ActionMainToProgressArgs("FilesWorkshop"))
        }
    }

    fun openImagesWorkshop() {
        AppSettings.navigate(this, ActionMainToProgressArgs("ImagesWorkshop"))
    }

    /**
     * Uses the same tiers as the image cleaner, except that API 33 and above checks
     * hasMediaPermissions and requests the whole MEDIA_PERMISSIONS set through the
     * multi-permission launcher.
     */
    fun requestFilesPermission() {
        this.storageSource = StorageSource.Files
        if (Build.VERSION.SDK_INT <= 29) {
            if (PermissionUtils.isPermissionGranted(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                openFilesWorkshop()
            } else {
                storageWritePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        } else if (Build.VERSION.SDK_INT < 33) {
            if (PermissionUtils.isPermissionGranted(requireContext(), "android.permission.READ_EXTERNAL_STORAGE")) {
                openFilesWorkshop()
            } else {
                storageReadPermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE")
            }
        } else {
            if (PermissionUtils.hasMediaPermissions(requireContext())) {
                openFilesWorkshop()
            } else {
                notificationPermissionLauncher.launch(PermissionUtils.MEDIA_PERMISSIONS)
            }
        }
    }

    /**
     * Counts the missing accesses, from 0 to 2, for the dialog title. Usage access is checked
     * before overlay permission, so one call shows at most one dialog. Example: with both missing,
     * the count is 2 and the usage dialog appears; once usage access is granted, the next call
     * counts 1 and shows the overlay dialog.
     */
    fun openLockPattern() {
        val permissionsNeeded = (if (!PermissionUtils.hasUsageStatsAccess(requireContext())) 1 else 0) +
                (if (!PermissionUtils.hasOverlayPermission(requireContext())) 1 else 0)
        if (!PermissionUtils.hasUsageStatsAccess(requireContext())) {
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.max_item_style, permissionsNeeded))
                .setMessage(R.string.usage_access_message)
                .setNegativeButton(R.string.dialog_negative_button, HomeDialogClickListener(this, 1))
                .setPositiveButton(R.string.ok, HomeDialogClickListener(this, 2))
                .show()
        } else if (!PermissionUtils.hasOverlayPermission(requireContext())) {
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.max_item_style, permissionsNeeded))
                .setMessage(R.string.overlay_permission_message)
                .setNegativeButton(R.string.dialog_negative_button, HomeDialogClickListener(this, 3))
                .setPositiveButton(R.string.ok, HomeDialogClickListener(this, 4))
                .show()
        } else {
            pendingSecurityCheck = false
            // A null LiveData value counts as no saved pattern, which leads to
            // "CreateLockPattern".
            val hasPattern = viewModel.hasSavedPattern.value ?: false
            val action = if (hasPattern) "EnterLockPattern" else "CreateLockPattern"
            AppSettings.navigate(this, ActionMainToProgressArgs(action))
        }
    }

    /**
     * Returns after the dialog, so pendingNetworkCheck keeps its value until the access is present
     * and navigation happens.
     */
    fun openNetworkHelper() {
        if (!PermissionUtils.hasUsageStatsAccess(requireContext())) {
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.permission_required_title))
                .setMessage(R.string.usage_access_message)
                .setNegativeButton(R.string.dialog_negative_button, HomeDialogClickListener(this, 6))
                .setPositiveButton(R.string.ok, HomeDialogClickListener(this, 7))
                .show()
            return
        }
        pendingNetworkCheck = false
        AppSettings.navigate(this, ActionMainToProgressArgs("NetworkHelper"))
    }

    /**
     * Checks notification access against the activity; without it, shows the dialog and leaves
     * pendingNotificationCheck unchanged.
     */
    fun openNotificationCleaner() {
        val activity = requireActivity()
        if (!AppSettings.hasNotificationAccess(activity)) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.permission_required_title)
                .setMessage(R.string.notification_access_message)
                .setNegativeButton(R.string.dialog_negative_button, HomeDialogClickListener(this, 8))
                .setPositiveButton(R.string.ok, HomeDialogClickListener(this, 9))
                .show()
            return
        }
        pendingNotificationCheck = false
        AppSettings.navigate(this, ActionMainToProgressArgs("NotificationCleaner"))
    }

    /**
     * Follows the same pattern as openNotificationCleaner, with its own dialog button numbers and
     * its own pending flag.
     */
    fun openNotificationBlocker() {
        val activity = requireActivity()
        if (!AppSettings.hasNotificationAccess(activity)) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.permission_required_title)
                .setMessage(R.string.notification_access_message)
                .setNegativeButton(R.string.dialog_negative_button, HomeDialogClickListener(this, 10))
                .setPositiveButton(R.string.ok, HomeDialogClickListener(this, 0))
                .show()
            return
        }
        pendingNotificationBlockerCheck = false
        AppSettings.navigate(this, ActionMainToProgressArgs("NotificationBlocker"))
    }

    /**
     * The negative button goes to DialogDismissListener and the positive one to
     * HomeDialogClickListener 5; this dialog changes no field.
     */
    fun showPermissionRationale() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.permission_required_title)
            .setMessage(R.string.permission_rationale_message)
            .setNegativeButton(R.string.dialog_negative_button, DialogDismissListener(3))
            .setPositiveButton(R.string.rationale_positive_button, HomeDialogClickListener(this, 5))
            .show()
    }

    /**
     * Looks up the views by hand. missingId follows the lookup that failed, so the exception names
     * the absent view. Example: headerImage present but recyclerView absent gives a message naming
     * recyclerView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.home_screen, container, false)

        var missingId = R.id.headerImage
        if (AppPreferences.findChildViewById<ImageView>(R.id.headerImage, rootView) != null) {
            missingId = R.id.recyclerView
            val recyclerView = AppPreferences.findChildViewById<RecyclerView>(R.id.recyclerView, rootView)
            if (recyclerView != null) {
                // headerImage is only checked for presence; the binding keeps the root and the
                // RecyclerView.
                binding = RecyclerBinding(rootView as LinearLayoutCompat, recyclerView, 0)

                // One delegate per row type of the home grid
                val delegates = arrayOf(
                    BindingAdapterDelegate(
                        ItemViewBinderFactory.iconRowFactory,
                        TypeFilter(3, 5),
                        AdapterDelegateFactory.FACTORY_6,
                        AdapterDelegateFactory.FACTORY_5
                    ),
                    BindingAdapterDelegate(
                        ItemViewBinderFactory.imageTextFactory,
                        TypeFilter(3, 0),
                        ClickBinder(this, 0),
                        AdapterDelegateFactory.FACTORY_0
                    ),
                    BindingAdapterDelegate(
                        ItemViewBinderFactory.emptyFactory,
                        TypeFilter(3, 1),
                        ClickBinder(this, 1),
                        AdapterDelegateFactory.FACTORY_1
                    ),
                    BindingAdapterDelegate(
                        ItemViewBinderFactory.progressListFactory,
                        TypeFilter(3, 4),
                        ClickBinder(this, 4),
                        AdapterDelegateFactory.FACTORY_4
                    ),
                    BindingAdapterDelegate(
                        ItemViewBinderFactory.singleTextFactory,
                        TypeFilter(3, 2),
                        ClickBinder(this, 2),
                        AdapterDelegateFactory.FACTORY_2
                    ),
                    BindingAdapterDelegate(
                        ItemViewBinderFactory.titleFactory,
                        TypeFilter(3, 3),
                        ClickBinder(this, 3),
                        AdapterDelegateFactory.FACTORY_3
                    )
                )

                // The home grid's adapter is built from the six delegates above; the row list
                // assigned later decides which of them are used.
                val adapter = DelegationAdapter(*delegates)
                // Inner adapter for the CleanerItems shown inside the ProtectionRow. Its items
                // list is cast to ArrayList and cleared before the header items are added, so only
                // the current header items remain.
                val itemsAdapter = MultiTypeAdapter(this)
                val newItems = AppSettings.headerItems
                // The header items feed the inner adapter that the ProtectionRow below is built with.
                (itemsAdapter.items as ArrayList<CleanerItem>).clear()
                (itemsAdapter.items as ArrayList<CleanerItem>).addAll(newItems)
                itemsAdapter.notifyDataSetChanged()
                // Grid order follows list order, with the protection header always first.
                val features = arrayListOf<ListItem>(
                    ProtectionRow(itemsAdapter),
                    HeaderRow(CleanerFeature.Antivirus),
                    HeaderRow(CleanerFeature.DangerousApps),
                    ImagesWorkshopRow(),
                    HeaderRow(CleanerFeature.NotificationCleaner),
                    HeaderRow(CleanerFeature.NotificationManager),
                    FilesWorkshopRow(),
                    HeaderRow(CleanerFeature.AppLocker),
                    HeaderRow(CleanerFeature.AppManager),
                    SystemMonitorRow(),
                    HeaderRow(CleanerFeature.AppUninstaller)
                )

                // The NetworkHelper row is added only on API 24 and above, so onFeatureClicked can
                // receive NetworkHelper only there.
                if (Build.VERSION.SDK_INT >= 24) {
                    features.add(HeaderRow(CleanerFeature.NetworkHelper))
                }

                adapter.items = features
                this.homeAdapter = adapter
                // With PREVENT_WHEN_EMPTY, RecyclerView holds back the restored scroll position
                // until the adapter has items. The items are assigned above, before the adapter is
                // attached.
                adapter.stateRestorationPolicy =
                    RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

                binding!!.recyclerView.adapter = this.homeAdapter

                // Two columns, with HomeSpanSizeLookup deciding each row's span. The saved state
                // is applied before the manager is attached to the RecyclerView.
                val layoutManager = GridLayoutManager(requireContext(), 2)
                layoutManager.onRestoreInstanceState(viewModel.savedBarState)
                layoutManager.spanSizeLookup = HomeSpanSizeLookup(this)
                binding!!.recyclerView.layoutManager = layoutManager

                // Bound to viewLifecycleOwner, so the same scanObserver instance is removed when
                // the view is destroyed and can be added again on the next onCreateView.
                viewModel.hasSavedPattern.observe(viewLifecycleOwner, scanObserver)

                return rootView
            }
        }

        // Reached only when one of the two lookups above returned null.
        val missingName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + missingName)
    }
}
