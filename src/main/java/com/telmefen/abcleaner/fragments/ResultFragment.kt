/*
 * Shows the outcome screen after a cleaning step or function finishes. It records the finished
 * step, fills the before card and a completion score, and offers one button that either starts the
 * next step or closes the activity. onCreate reads the scan type's current entry twice: once
 * before the step time is saved and once after. Those two values decide how onViewCreated lays out
 * the screen. The next-step button routes through notification-access, usage-stats or
 * storage/media permission checks before navigating to the progress screen with a task name
 * string. While a pending flag is set, onResume repeats that check, and from view creation until
 * onDestroy this fragment is the shared native ad manager's listener.
 */
package com.telmefen.abcleaner.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ads.BannerAdActivity
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.app.AbCleanerApp
import com.telmefen.abcleaner.widgets.MyRatingBarContainer
import com.google.android.material.button.MaterialButton
import com.mackhartley.roundedprogressbar.RoundedProgressBar
import com.willy.ratingbar.BaseRatingBar
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeAdView
import prefs.AppPreferences
import app.util.AppSettings
import core.CleanMode
import core.CleanerItem
import core.CleanerStep
import core.FileWorkshopType
import core.ImageWorkshopType
import databinding.FragmentResultBinding
import app.diagnostics.ScanViewModel
import io.appmetrica.analytics.AppMetrica
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.monitor.NotificationHelper
import core.stepKey
import app.support.PermissionUtils
import analytics.EventTracker
import app.ui.ActionResultToProgress
import app.ui.BackPressFragment
import app.ui.DialogDismissListener
import app.ui.PermissionResultCallback
import app.ui.ResultDialogClickListener
import app.ui.ResultLifecycleCollector
import app.util.AppSettings as Utils2

class ResultFragment : BackPressFragment() {
    /**
     * Holds the views bound in onCreateView. It is null before that and again after onDestroyView,
     * so every binding!! in onViewCreated relies on onCreateView having returned normally.
     */
    var binding: FragmentResultBinding? = null
    /**
     * Entry current when onCreate starts. When non-null, its step time is saved and its icon is
     * shown in the before card.
     */
    var beforeItem: CleanerStep? = null
    /**
     * Read from currentEntry() again after the step time is saved. Null selects the finished
     * layout with a close button; non-null selects the next-step layout.
     */
    var afterItem: CleanerStep? = null
    /**
     * Selects the task string in openImagesWorkshop; null opens the general "ImagesWorkshop" task.
     */
    var imagesType: ImageWorkshopType? = null
    /**
     * Selects the task string in openFilesWorkshop; null or any unlisted value opens the general
     * "FilesWorkshop" task.
     */
    var filesType: FileWorkshopType? = null
    /**
     * onResume tests these three flags in order (cleaner, blocker, network), so at most one check
     * runs per resume. Each check clears its own flag only once access is present.
     */
    var notificationCleanerPending = false
    var notificationBlockerPending = false
    var networkPending = false
    /**
     * Scoped to the activity, so scanType is the same object seen by the activity's other
     * fragments.
     */
    val viewModel by activityViewModels<ScanViewModel>()
    /**
     * Set to Images or Files by the matching check method before any permission request is
     * launched.
     */
    var mode: CleanMode = CleanMode.Images

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeItem = viewModel.scanType.currentEntry()
        // With a current step, its finish time is saved under its step key, the foreground
        // notification is shown if enabled, and a step_finish event naming scan type and step is
        // reported. Without one, function_done is reported for EventTracker.currentFunction, and
        // nothing is reported if that is also null.
        beforeItem?.let { item ->
            AppPreferences.store().saveStepTime(
                item.stepKey(),
                System.currentTimeMillis()
            )
            NotificationHelper.showForegroundNotificationIfEnabled(AppPreferences.appContext())
            AppMetrica.reportEvent("step_finish_${viewModel.scanType.name}_${item.name}")
        } ?: EventTracker.currentFunction?.let { AppMetrica.reportEvent("function_done_${it.name}") }
        // Read after the save and report above, so it reflects the state after they have run.
        afterItem = viewModel.scanType.currentEntry()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val root = inflater.inflate(R.layout.fragment_result, container, false)
        // Id of the child looked up last; reported if that child is missing
        var id = R.id.action_button
        // Children are looked up one by one. The first one missing leaves the block through
        // return@bind, with id still holding that child's resource id for the exception below. The
        // before_container, before_status_layout and rating_bar lookups only check that the view
        // is present and keep nothing.
        run bind@{
            val actionButton = AppPreferences.findChildView(id, root) as MaterialButton? ?: return@bind
            id = R.id.after_1
            val after1 = AppPreferences.findChildView(id, root) as TextView? ?: return@bind
            id = R.id.after_2
            val after2 = AppPreferences.findChildView(id, root) as TextView? ?: return@bind
            id = R.id.after_3
            val after3 = AppPreferences.findChildView(id, root) as TextView? ?: return@bind
            id = R.id.beforeArrows
            val beforeArrows = AppPreferences.findChildView(id, root) as ImageView? ?: return@bind
            id = R.id.beforeButton
            val beforeButton = AppPreferences.findChildView(id, root) as ImageView? ?: return@bind
            id = R.id.before_container
            AppPreferences.findChildView(id, root) as LinearLayoutCompat? ?: return@bind
            id = R.id.ibBack
            val ibBack = AppPreferences.findChildView(id, root) as ImageButton? ?: return@bind
            id = R.id.beforeStatus
            val beforeStatus = AppPreferences.findChildView(id, root) as ImageView? ?: return@bind
            id = R.id.before_status_layout
            AppPreferences.findChildView(id, root) as LinearLayout? ?: return@bind
            id = R.id.beforeCard
            val beforeCard = AppPreferences.findChildView(id, root) as ImageView? ?: return@bind
            id = R.id.beforeStatusIcon
            val beforeStatusIcon = AppPreferences.findChildView(id, root) as ImageView? ?: return@bind
            id = R.id.ivNextStep
            val ivNextStep = AppPreferences.findChildView(id, root) as AppCompatImageView? ?: return@bind
            id = R.id.fader
            val fader = AppPreferences.findChildView(id, root) as MediaView? ?: return@bind
            id = R.id.native_rating
            val nativeRating = AppPreferences.findChildView(id, root) as MyRatingBarContainer? ?: return@bind
            id = R.id.nativeBanner
            val nativeBanner = AppPreferences.findChildView(id, root) as NativeAdView? ?: return@bind
            id = R.id.rating_bar
            AppPreferences.findChildView(id, root) as BaseRatingBar? ?: return@bind
            id = R.id.pbHealth
            val pbHealth = AppPreferences.findChildView(id, root) as RoundedProgressBar? ?: return@bind
            id = R.id.risk_text
            val riskText = AppPreferences.findChildView(id, root) as TextView? ?: return@bind
            id = R.id.status_text
            val statusText = AppPreferences.findChildView(id, root) as TextView? ?: return@bind
            id = R.id.title_3
            val title3 = AppPreferences.findChildView(id, root) as TextView? ?: return@bind
            id = R.id.title_4
            val title4 = AppPreferences.findChildView(id, root) as TextView? ?: return@bind
            id = R.id.title_2
            val title2 = AppPreferences.findChildView(id, root) as TextView? ?: return@bind
            id = R.id.title_1
            val title1 = AppPreferences.findChildView(id, root) as TextView? ?: return@bind
            id = R.id.score_text
            val scoreText = AppPreferences.findChildView(id, root) as TextView? ?: return@bind
            id = R.id.title_5
            val title5 = AppPreferences.findChildView(id, root) as TextView? ?: return@bind
            // The root must be a ConstraintLayout; any other root type makes this cast throw
            // ClassCastException.
            binding = FragmentResultBinding(
                root as ConstraintLayout,
                actionButton,
                after1,
                after2,
                after3,
                beforeArrows,
                beforeButton,
                ibBack,
                beforeStatus,
                beforeCard,
                beforeStatusIcon,
                ivNextStep,
                fader,
                nativeRating,
                nativeBanner,
                pbHealth,
                riskText,
                statusText,
                title3,
                title4,
                title2,
                title1,
                scoreText,
                title5,
            )
            // Returning from inside run returns from onCreateView itself, so the throw below runs
            // only when a lookup returned null.
            return root
        }
        // Example: if after_2 is absent, id was set to R.id.after_2 just before its lookup, so the
        // message names that resource.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        beforeItem?.let { item ->
            binding!!.beforeStatusIcon.setImageResource(item.iconRes)
        }

        // Next-step layout: the back button is hidden, the title comes from the step's result
        // title, and the button reads Next.
        afterItem?.let { item ->
            binding!!.ibBack.visibility = android.view.View.INVISIBLE
            binding!!.title1.setText(R.string.scan_toast_complete)
            binding!!.title2.setText(item.resultTitleRes)
            binding!!.ivNextStep.setImageResource(item.nextStepIconRes)
            binding!!.actionButton.setText(R.string.lbl_next)
            binding!!.actionButton.setOnClickListener {
                // CacheClean and FakeBoost navigate at once with "NoneType" and "FakeBoost". The
                // other listed steps first pass a check method that may show a dialog or request a
                // permission. Any other step value makes the click do nothing.
                when (item) {
                    CleanerStep.CacheClean -> {
                        Utils2.openResultFragment("NoneType", this, R.id.action_resultFragment_to_progressFragment)
                    }

                    CleanerStep.ImagesWorkshop -> {
                        checkImagesPermission()
                    }

                    CleanerStep.FilesWorkshop -> {
                        checkFilesPermission()
                    }

                    CleanerStep.FakeBoost -> {
                        Utils2.openResultFragment("FakeBoost", this, R.id.action_resultFragment_to_progressFragment)
                    }

                    CleanerStep.NetworkHelper -> {
                        checkNetworkPermission()
                    }

                    CleanerStep.NotificationBlocker -> {
                        checkNotificationBlocker()
                    }

                    CleanerStep.NotificationCleaner -> {
                        checkNotificationCleaner()
                    }

                    else -> {}
                }
            }
        } ?: run {
            // Finished layout: the back button is shown, the second title is emptied, the
            // next-step icon is hidden, and the button finishes the host activity.
            binding!!.ibBack.visibility = android.view.View.VISIBLE
            binding!!.title1.setText(R.string.scan_progress_step_status_label)
            binding!!.title2.text = ""
            binding!!.ivNextStep.visibility = android.view.View.INVISIBLE
            binding!!.actionButton.setText(R.string.function_details_fully_done)
            binding!!.actionButton.setOnClickListener {
                activity?.finish()
            }
        }

        val type = viewModel.scanType

        // For HealthScore the progress bar is hidden, and scoreText and the card colours are left
        // as the layout defines them.
        if (type == CleanerItem.HealthScore) {
            binding!!.pbHealth.visibility = android.view.View.INVISIBLE
        } else {
            val items = type.steps
            val succeed = items.count { it.isCompleted() }
            val total = items.size
            // Example: 3 of 4 steps completed gives 3 / 4.0 * 100 = 75, shown as "3/4". With an
            // empty step list the division yields NaN, and roundToInt throws
            // IllegalArgumentException for NaN.
            val percentage = (succeed / total.toFloat() * 100f).roundToInt()
            val statusText = "$succeed/$total"
            binding!!.scoreText.text = statusText

            val ctx = requireContext()

            // The colours are chosen by percentage. Each text is drawn in the other part's colour:
            // progress text uses the background colour, and background text uses the progress
            // colour.
            AppSettings.progressColorsFor(ctx, percentage).let { colors ->
                binding!!.pbHealth.let {
                    it.setProgressDrawableColor(colors.progressColor)
                    it.setBackgroundDrawableColor(colors.backgroundColor)
                    it.setProgressTextColor(colors.backgroundColor)
                    it.setBackgroundTextColor(colors.progressColor)
                }
                binding!!.beforeCard.setBackgroundResource(colors.backgroundRes)
            }

            // The second argument animates the bar toward the new value.
            binding!!.pbHealth.setProgressPercentage(percentage.toDouble(), true)
        }

        // The native banner stays hidden here; this fragment is set as the manager's listener so
        // load results can reach it.
        AppMetrica.reportEvent("max_native_try")
        binding!!.nativeBanner.visibility = android.view.View.GONE

        AbCleanerApp.nativeManager.let { manager ->
            manager.listener = this

            // When no load is running, the previous ad's event listener is detached and the ad
            // dropped before a new request is made. loading is set to true before loadAd, so a
            // later view creation during the request does not start a second one.
            if (!manager.loading) {
                manager.nativeAd?.setNativeAdEventListener(null)
                manager.nativeAd = null

                if (!manager.loading) {
                    manager.loading = true
                    manager.adLoader.apply {
                        setNativeAdLoadListener(manager.loadListener)
                        loadAd(
                            NativeAdRequestConfiguration.Builder(manager.adUnitId)
                                .setShouldLoadImagesAutomatically(true).build()
                        )
                    }
                    AppMetrica.reportEvent("max_native_load_start")
                }
            }
        }

        // popBackStack with inclusive false pops back to mainScreen and keeps that destination on
        // the stack.
        binding!!.ibBack.setOnClickListener {
            // Back to the main screen holding Home (it stays on the back stack).
            findNavController().popBackStack(R.id.mainScreen, false)
        }

        // The rating flow runs only while KEY_RATING_PRESENTED is false. It is launched in the
        // view lifecycle's scope, so it is cancelled when the view is destroyed.
        if (!AppPreferences.store().sharedPrefs.getBoolean("KEY_RATING_PRESENTED", false)) {
            viewLifecycleOwner.lifecycleScope.launch(block = ResultLifecycleCollector(this))
        }

        (activity as? BannerAdActivity)?.let { bannerHost ->
            bannerHost.pauseAutoRefresh()
            // The host's banner auto-refresh is paused and its container hidden while this screen
            // exists. onDestroy calls setupBannerContainer on the same host.
            bannerHost.bannerContainer?.let { container ->
                if (container.visibility == android.view.View.VISIBLE) {
                    container.visibility = android.view.View.GONE
                }
            }
        }
    }

    override
    /**
     * Because of the else-if chain, when several flags are set only the first is rechecked, and
     * the rest wait for a later resume.
     */
    fun onResume() {
        super.onResume()

        if (notificationCleanerPending) {
            checkNotificationCleaner()
        } else if (notificationBlockerPending) {
            checkNotificationBlocker()
        } else if (networkPending) {
            checkNetworkPermission()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone. Any binding!! after this throws
        // NullPointerException.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener set in onViewCreated, so the app-wide manager no longer refers to
        // this fragment after it is destroyed.
        AbCleanerApp.nativeManager.listener = null
        (activity as? BannerAdActivity)?.setupBannerContainer()
    }

    /**
     * Confirmation on back press: the terminate button is handled by ResultDialogClickListener
     * with this fragment, and the other button by DialogDismissListener.
     */
    override fun onBackConfirmed() {
        android.app.AlertDialog.Builder(requireContext())
            .setMessage(R.string.stop_scan_confirmation)
            .setNegativeButton(R.string.terminate_btn, ResultDialogClickListener(this, 2))
            .setPositiveButton(R.string.dialog_no_proceed, DialogDismissListener(4))
            .show()
    }

    /**
     * These launchers are created as property initializers, so registration happens while the
     * fragment is constructed; the Activity Result API requires registering before the fragment is
     * started. Each one passes this fragment and a distinct integer to PermissionResultCallback,
     * which receives the grant outcome.
     */
    val writeStorageLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 2) as ActivityResultCallback<Boolean>)
    val readStorageLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 3) as ActivityResultCallback<Boolean>)
    val readMediaImagesLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 0) as ActivityResultCallback<Boolean>)
    /**
     * Asks for several permissions at once, so its callback receives a map from permission name to
     * grant result.
     */
    val readMediaPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this, 1) as ActivityResultCallback<Map<String, Boolean>>)

    /**
     * Without notification access, an alert offers Cancel and OK, both handled by
     * ResultDialogClickListener with different integers. With access, the pending flag is cleared
     * and the NotificationCleaner task opens.
     */
    fun checkNotificationCleaner() {
        if (!AppSettings.hasNotificationAccess(requireActivity())) {
            android.app.AlertDialog.Builder(requireContext())
                .setTitle(R.string.alert)
                .setMessage(R.string.no_notification_access)
                .setNegativeButton(R.string.cancel, ResultDialogClickListener(this, 0))
                .setPositiveButton(R.string.ok, ResultDialogClickListener(this, 1))
                .show()
        } else {
            notificationCleanerPending = false
            Utils2.openResultFragment("NotificationCleaner", this, R.id.action_resultFragment_to_progressFragment)
        }
    }

    /**
     * Same flow as checkNotificationCleaner, but with its own dialog integers, its own pending
     * flag and the NotificationBlocker task.
     */
    fun checkNotificationBlocker() {
        if (!AppSettings.hasNotificationAccess(requireActivity())) {
            android.app.AlertDialog.Builder(requireContext())
                .setTitle(R.string.alert)
                .setMessage(R.string.no_notification_access)
                .setNegativeButton(R.string.cancel, ResultDialogClickListener(this, 6))
                .setPositiveButton(R.string.ok, ResultDialogClickListener(this, 7))
                .show()
        } else {
            notificationBlockerPending = false
            Utils2.openResultFragment("NotificationBlocker", this, R.id.action_resultFragment_to_progressFragment)
        }
    }

    /**
     * Requires usage-stats access instead of notification access. Navigation goes through
     * launchActionProgress with an ActionResultToProgress argument rather than openResultFragment.
     */
    fun checkNetworkPermission() {
        if (!PermissionUtils.hasUsageStatsAccess(requireContext())) {
            android.app.AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.alert))
                .setMessage(R.string.no_usage_stats)
                .setNegativeButton(R.string.cancel, ResultDialogClickListener(this, 4))
                .setPositiveButton(R.string.ok, ResultDialogClickListener(this, 5))
                .show()
        } else {
            networkPending = false
            AppSettings.launchActionProgress(this, R.id.action_resultFragment_to_progressFragment, ActionResultToProgress("NetworkHelper"))
        }
    }

    /**
     * The permission is chosen by API level. API 29 and below uses WRITE_EXTERNAL_STORAGE, API 30
     * to 32 uses READ_EXTERNAL_STORAGE, and API 33 and above uses READ_MEDIA_IMAGES. Example: on
     * API 31 without the read grant, readStorageLauncher is launched, and the result arrives in
     * its callback instead of opening the workshop here.
     */
    fun checkImagesPermission() {
        mode = CleanMode.Images
        val sdk = android.os.Build.VERSION.SDK_INT
        if (sdk <= 29) {
            if (PermissionUtils.isPermissionGranted(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                openImagesWorkshop()
            } else {
                writeStorageLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        } else {
            if (sdk < 33) {
                if (PermissionUtils.isPermissionGranted(requireContext(), "android.permission.READ_EXTERNAL_STORAGE")) {
                    openImagesWorkshop()
                } else {
                    readStorageLauncher.launch("android.permission.READ_EXTERNAL_STORAGE")
                }
            } else {
                val isGranted = if (sdk >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    PermissionUtils.isPermissionGranted(requireContext(), "android.permission.READ_MEDIA_IMAGES")
                } else {
                    true
                }
                if (isGranted) {
                    openImagesWorkshop()
                } else {
                    readMediaImagesLauncher.launch("android.permission.READ_MEDIA_IMAGES")
                }
            }
        }
    }

    /**
     * Same API split as checkImagesPermission. On API 33 and above, the whole
     * PermissionUtils.MEDIA_PERMISSIONS set is checked and requested through the multi-permission
     * launcher.
     */
    fun checkFilesPermission() {
        mode = CleanMode.Files
        val sdk = android.os.Build.VERSION.SDK_INT
        if (sdk <= 29) {
            if (PermissionUtils.isPermissionGranted(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                openFilesWorkshop()
            } else {
                writeStorageLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        } else {
            if (sdk < 33) {
                if (PermissionUtils.isPermissionGranted(requireContext(), "android.permission.READ_EXTERNAL_STORAGE")) {
                    openFilesWorkshop()
                } else {
                    readStorageLauncher.launch("android.permission.READ_EXTERNAL_STORAGE")
                }
            } else {
                if (PermissionUtils.hasMediaPermissions(requireContext())) {
                    openFilesWorkshop()
                } else {
                    readMediaPermissionsLauncher.launch(PermissionUtils.MEDIA_PERMISSIONS)
                }
            }
        }
    }

    /**
     * Maps imagesType to a task name; for example, Screenshots navigates with "Screenshots". Every
     * branch uses the same action to the progress screen.
     */
    fun openImagesWorkshop() {
        when (imagesType) {
            null -> Utils2.openResultFragment("ImagesWorkshop", this, R.id.action_resultFragment_to_progressFragment)
            ImageWorkshopType.Duplicates -> Utils2.openResultFragment("Duplicates", this, R.id.action_resultFragment_to_progressFragment)
            ImageWorkshopType.Screenshots -> Utils2.openResultFragment("Screenshots", this, R.id.action_resultFragment_to_progressFragment)
            ImageWorkshopType.Blurred -> Utils2.openResultFragment("Blurred", this, R.id.action_resultFragment_to_progressFragment)
            ImageWorkshopType.LargeImages -> Utils2.openResultFragment("LargeImages", this, R.id.action_resultFragment_to_progressFragment)
            else -> {}
        }
    }

    /**
     * Maps filesType to a task name, with null and any unlisted value falling back to
     * "FilesWorkshop".
     */
    fun openFilesWorkshop() {
        when (filesType) {
            FileWorkshopType.Videos -> Utils2.openResultFragment("Videos", this, R.id.action_resultFragment_to_progressFragment)
            FileWorkshopType.Audios -> Utils2.openResultFragment("Audios", this, R.id.action_resultFragment_to_progressFragment)
            FileWorkshopType.Docs -> Utils2.openResultFragment("Docs", this, R.id.action_resultFragment_to_progressFragment)
            FileWorkshopType.Apks -> Utils2.openResultFragment("Apks", this, R.id.action_resultFragment_to_progressFragment)
            FileWorkshopType.LargeFiles -> Utils2.openResultFragment("LargeFiles", this, R.id.action_resultFragment_to_progressFragment)
            else -> Utils2.openResultFragment("FilesWorkshop", this, R.id.action_resultFragment_to_progressFragment)
        }
    }

    /**
     * Offers to open the settings screen. requireContext throws IllegalStateException when the
     * fragment is not attached; that exception is recorded to Crashlytics instead of ending the
     * app.
     */
    fun showSettingsDialog() {
        try {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.alert)
                .setMessage(R.string.permission_settings_message)
                .setNegativeButton(R.string.cancel, DialogDismissListener(5))
                .setPositiveButton(R.string.go_to_settings, ResultDialogClickListener(this, 3))
                .show()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
