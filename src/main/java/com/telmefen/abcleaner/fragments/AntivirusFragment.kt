/*
 * Runs the scan screen: it inflates the layout, builds the binding by hand, starts a scan through
 * a fragment-scoped view model and later fills an expandable result list from that model's three
 * app lists. Two LiveData observers, click listeners and animation listeners call back into this
 * fragment by index, and these methods read the binding and model to redraw progress, the delete
 * button and the shields. The binding exists only between onCreateView and onDestroyView, so every
 * mBinding!! access needs a live view. Scan and progress jobs live on the view model, and each new
 * view cancels the old jobs before launching new ones.
 */
package com.telmefen.abcleaner.fragments

import app.ui.adapter.AntivirusAdapter
import app.ui.adapter.MultiTypeAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import app.ui.UninstallContract
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewbinding.ViewBindings
import com.telmefen.abcleaner.R
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.databinding.AntivirusBinding
import app.common.ToolCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pokercc.android.expandablerecyclerview.ExpandableRecyclerView
import pokercc.android.expandablerecyclerview.StickyHeader
import app.ui.AntivirusAnimationListener
import app.ui.AntivirusClickListener
import app.ui.AntivirusFragmentArgs
import app.ui.AntivirusProgressObserver
import app.ui.AntivirusResultCallback
import app.ui.FunctionObserver
import app.ui.ScanProgressFragment
import app.diagnostics.AntivirusViewModel
import kotlin.random.Random

class AntivirusFragment : ScanProgressFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so any mBinding!! call outside that window
     * throws NullPointerException.
     */
    var mBinding: AntivirusBinding? = null

    lateinit var antivirusAdapter: AntivirusAdapter

    /**
     * Three separate instances of the same pulse animation, so each shield can carry its own start
     * offset and listener index.
     */
    lateinit var shieldAnimation1: Animation
    lateinit var shieldAnimation2: Animation
    lateinit var shieldAnimation3: Animation
    var scanFinished = false
    var deleteInProgress = false

    lateinit var permissionsAdapter: MultiTypeAdapter

    /**
     * Scoped to the fragment rather than its view, so the model and its stored jobs outlive a view
     * rebuild; this is why onCreateView cancels old jobs before launching new ones.
     */
    val viewModel2: AntivirusViewModel by viewModels()

    private val navArgs: AntivirusFragmentArgs by navArgs()

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is started; the index given to the callback tells the two launchers
     * apart.
     */
    val permissionLauncher = registerForActivityResult(UninstallContract(), AntivirusResultCallback(this, 0))

    val settingsLauncher = registerForActivityResult(UninstallContract(), AntivirusResultCallback(this, 1))

    /**
     * Drawn once per fragment instance; nextInt excludes its upper bound, so the values fall in
     * 33..54 and 80..94.
     */
    val randomMinProgress = Random.nextInt(33, 55)
    val randomMaxProgress = Random.nextInt(80, 95)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // view itself.
        val firstView = inflater.inflate(2131558612, container, false)
        // Returns Nothing, so each elvis below either yields a non-null view or throws with the
        // readable resource name of the missing id.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + firstView.resources.getResourceName(id)
        )
        val bDeleteAll = ViewBindings.findChildViewById<MaterialButton>(firstView, 2131362026)
            ?: missingView(2131362026)
        val dialogAction1 = ViewBindings.findChildViewById<TextView>(firstView, 2131362040)
            ?: missingView(2131362040)
        val dialogAction2 = ViewBindings.findChildViewById<TextView>(firstView, 2131362041)
            ?: missingView(2131362041)
        val dialogAction3 = ViewBindings.findChildViewById<TextView>(firstView, 2131362042)
            ?: missingView(2131362042)
        // Looked up only to fail early if the view is absent; the result is not kept.
        ViewBindings.findChildViewById<StickyHeader>(firstView, 2131362283)
            ?: missingView(2131362283)
        val grDeletionProgress = ViewBindings.findChildViewById<Group>(firstView, 2131362330)
            ?: missingView(2131362330)
        val grResults = ViewBindings.findChildViewById<Group>(firstView, 2131362332)
            ?: missingView(2131362332)
        val grScanning = ViewBindings.findChildViewById<Group>(firstView, 2131362333)
            ?: missingView(2131362333)
        val imageButton = ViewBindings.findChildViewById<ImageButton>(firstView, 2131362395)
            ?: missingView(2131362395)
        val imageView = ViewBindings.findChildViewById<ImageView>(firstView, 2131362570)
            ?: missingView(2131362570)
        ViewBindings.findChildViewById<LottieAnimationView>(firstView, 2131362615)
            ?: missingView(2131362615)
        val scanProgress = ViewBindings.findChildViewById<CircularProgressIndicator>(firstView, 2131362977)
            ?: missingView(2131362977)
        val deletionProgress = ViewBindings.findChildViewById<CircularProgressIndicator>(firstView, 2131362980)
            ?: missingView(2131362980)
        val riskAppDialog = ViewBindings.findChildViewById<FrameLayout>(firstView, 2131363027)
            ?: missingView(2131363027)
        val permissionsList = ViewBindings.findChildViewById<RecyclerView>(firstView, 2131363045)
            ?: missingView(2131363045)
        val resultsList = ViewBindings.findChildViewById<ExpandableRecyclerView>(firstView, 2131363050)
            ?: missingView(2131363050)
        val shield1 = ViewBindings.findChildViewById<ImageView>(firstView, 2131363080)
            ?: missingView(2131363080)
        val shield2 = ViewBindings.findChildViewById<ImageView>(firstView, 2131363081)
            ?: missingView(2131363081)
        val shield3 = ViewBindings.findChildViewById<ImageView>(firstView, 2131363082)
            ?: missingView(2131363082)
        val scanPercentText = ViewBindings.findChildViewById<TextView>(firstView, 2131363252)
            ?: missingView(2131363252)
        val titleText = ViewBindings.findChildViewById<TextView>(firstView, 2131363288)
            ?: missingView(2131363288)
        val subtitleText = ViewBindings.findChildViewById<TextView>(firstView, 2131363289)
            ?: missingView(2131363289)
        val detailText = ViewBindings.findChildViewById<TextView>(firstView, 2131363290)
            ?: missingView(2131363290)
        val statusText = ViewBindings.findChildViewById<TextView>(firstView, 2131363291)
            ?: missingView(2131363291)
        val hintText = ViewBindings.findChildViewById<TextView>(firstView, 2131363292)
            ?: missingView(2131363292)
        val deletionText = ViewBindings.findChildViewById<TextView>(firstView, 2131363293)
            ?: missingView(2131363293)
        val bottomText = ViewBindings.findChildViewById<TextView>(firstView, 2131363294)
            ?: missingView(2131363294)
        val selectedCountText = ViewBindings.findChildViewById<TextView>(firstView, 2131363324)
            ?: missingView(2131363324)
        // Casts the inflated root, which throws ClassCastException if the layout root is not a
        // ConstraintLayout.
        val root = firstView as ConstraintLayout
        mBinding = AntivirusBinding(
            root, bDeleteAll, dialogAction1, dialogAction2,
            dialogAction3, grDeletionProgress, grResults, grScanning, imageButton,
            imageView, scanProgress, deletionProgress, riskAppDialog,
            permissionsList, resultsList, shield1, shield2, shield3,
            scanPercentText, titleText, subtitleText, detailText, statusText,
            hintText, deletionText, bottomText, selectedCountText
        )

        // valueOf throws IllegalArgumentException if the nav argument is not the name of a
        // ToolCategory constant.
        viewModel2.scanType = ToolCategory.valueOf(navArgs.antivirusWork)
        // The dialog starts hidden; GONE also removes it from layout.
        mBinding!!.riskAppDialog.visibility = View.GONE
        permissionsAdapter = MultiTypeAdapter(requireContext())
        mBinding!!.permissionsList.adapter = permissionsAdapter
        val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        decoration.setDrawable(ContextCompat.getDrawable(requireContext(), 2131231196)!!)
        mBinding!!.permissionsList.addItemDecoration(decoration)
        // One listener class serves all buttons; the integer selects which action it runs for that
        // view.
        mBinding!!.dialogAction1.setOnClickListener(AntivirusClickListener(this, 2))
        mBinding!!.dialogAction2.setOnClickListener(AntivirusClickListener(this, 3))
        mBinding!!.dialogAction3.setOnClickListener(AntivirusClickListener(this, 4))
        antivirusAdapter = AntivirusAdapter(requireContext(), this)
        mBinding!!.resultsList.adapter = antivirusAdapter
        // Starts the counter at zero before any result is selected.
        mBinding!!.selectedCountText.text = getString(2132017432, 0)
        mBinding!!.bDeleteAll.visibility = View.GONE
        mBinding!!.imageButton.setOnClickListener(AntivirusClickListener(this, 0))
        mBinding!!.bDeleteAll.setOnClickListener(AntivirusClickListener(this, 1))
        // Bound to the view lifecycle, so delivery stops when the view is destroyed and the
        // binding is not touched after it is nulled.
        viewModel2.scanState.observe(viewLifecycleOwner, FunctionObserver(0, AntivirusProgressObserver(this, 0)))
        viewModel2.deletionState.observe(viewLifecycleOwner, FunctionObserver(0, AntivirusProgressObserver(this, 1)))
        shieldAnimation1 = AnimationUtils.loadAnimation(context, R.anim.shield_pulse)
        // Staggers the shields: this one waits 1000 to 1499 ms and the third 1700 to 2999 ms,
        // while the first keeps the offset from the resource.
        shieldAnimation2 = AnimationUtils.loadAnimation(context, R.anim.shield_pulse)
            .apply { startOffset = Random.nextLong(1000L, 1500L) }
        shieldAnimation3 = AnimationUtils.loadAnimation(context, R.anim.shield_pulse)
            .apply { startOffset = Random.nextLong(1700L, 3000L) }
        shieldAnimation1.setAnimationListener(AntivirusAnimationListener(this, 0))
        shieldAnimation2.setAnimationListener(AntivirusAnimationListener(this, 1))
        shieldAnimation3.setAnimationListener(AntivirusAnimationListener(this, 2))
        // INVISIBLE hides the results and deletion groups but keeps their space, so the layout
        // does not shift when they appear.
        mBinding!!.grResults.visibility = View.INVISIBLE
        mBinding!!.grDeletionProgress.visibility = View.INVISIBLE
        mBinding!!.grScanning.visibility = View.VISIBLE
        // Restart the scan: cancel any running jobs, then launch progress tracking and the scan itself
        // The context is read on the main thread before launching, because requireContext throws
        // once the fragment is detached.
        val scanContext = requireContext()
        viewModel2.scanJob?.cancel("New scan")
        viewModel2.progressJob?.cancel("New scan")
        viewModel2.permissionJob?.cancel("New scan")
        // Progress tracking runs on viewModelScope's default main dispatcher, while the scan
        // itself is moved to Dispatchers.Default.
        viewModel2.progressJob = viewModel2.viewModelScope.launch { viewModel2.trackProgress() }
        viewModel2.scanJob = viewModel2.viewModelScope.launch(Dispatchers.Default) { viewModel2.scan(scanContext) }
        // Each shield either starts pulsing or is hidden, depending on the model.
        updateShield1()
        updateShield2()
        updateShield3()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed view can be collected; the model and its jobs
        // stay alive.
        mBinding = null
    }

    override fun onScanMessage() {
        // Navigates only while this fragment is the current destination, since navigating with an
        // action the current destination does not have throws IllegalArgumentException.
        if (findNavController().currentDestination?.id == R.id.antivirusFragment) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_antivirusFragment_to_slideShow2))
        }
    }

    override fun onBackConfirmed() {
    }

    override fun prepareAnimation() {
    }

    /**
     * Replaces the adapter's three lists from the model: malwareApps go to virusItems, flaggedApps
     * to dangerousItems and riskyApps to riskItems. Clearing first keeps repeated calls from
     * duplicating entries.
     */
    fun refreshScanResults() {
        val adapter = antivirusAdapter
        val malwareList = viewModel2.malwareApps
        val riskList = viewModel2.flaggedApps.toList()
        val appList = viewModel2.riskyApps.toList()
        adapter.virusItems.clear()
        adapter.dangerousItems.clear()
        adapter.riskItems.clear()
        adapter.virusItems.addAll(malwareList)
        adapter.dangerousItems.addAll(riskList)
        adapter.riskItems.addAll(appList)
        // Notifies before reading the group count so the adapter reflects the new lists, then
        // expands every group without animation and notifies again for the expanded rows.
        adapter.notifyDataSetChanged()
        val groupCount = adapter.getGroupCount()
        for (i in 0 until groupCount) {
            adapter.expandGroup(i, false)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Each of these three helpers reads the same visibility check; when it is false the shield is
     * removed instead of animated.
     */
    fun updateShield1() {
        if (viewModel2.isVisible()) {
            mBinding!!.shield1.startAnimation(shieldAnimation1)
        } else {
            mBinding!!.shield1.visibility = View.GONE
        }
    }

    fun updateShield2() {
        if (viewModel2.isVisible()) {
            mBinding!!.shield2.startAnimation(shieldAnimation2)
        } else {
            mBinding!!.shield2.visibility = View.GONE
        }
    }

    fun updateShield3() {
        if (viewModel2.isVisible()) {
            mBinding!!.shield3.startAnimation(shieldAnimation3)
        } else {
            mBinding!!.shield3.visibility = View.GONE
        }
    }

    /**
     * Indicator and text share one color and the track uses a second, so the deletion ring and its
     * label match.
     */
    fun applyProgressColors() {
        mBinding!!.deletionProgress.setIndicatorColor(
            ContextCompat.getColor(requireContext(), 2131099748)
        )
        mBinding!!.deletionText.setTextColor(
            ContextCompat.getColor(requireContext(), 2131099748)
        )
        mBinding!!.deletionProgress.setTrackColor(
            ContextCompat.getColor(requireContext(), 2131099749)
        )
    }

    fun updateDeleteButtonText() {
        // The label shows the selected count whenever any malware or dangerous app is selected.
        // Otherwise it shows the fixed string.
        if (viewModel2.malwareApps.any { it.isChecked } ||
            viewModel2.flaggedApps.any { it.isChecked }
        ) {
            // Formats selectedCount from the model, which is read as it is at call time.
            mBinding!!.bDeleteAll.text = getString(2132017452, viewModel2.selectedCount)
        } else {
            mBinding!!.bDeleteAll.setText(2132017425)
        }
    }

    fun updateProgress() {
        val total = viewModel2.totalCount
        // A total of zero shows 100 instead of dividing by zero; otherwise integer division
        // truncates, for example 7 of 9 gives 700 / 9 = 77.
        val percent = if (total == 0) 100 else viewModel2.processedCount * 100 / total
        // The animated setProgress overload needs API 24; a value of 0 is set without animation.
        if (Build.VERSION.SDK_INT >= 24) {
            mBinding!!.scanProgress.setProgress(percent, percent != 0)
        } else {
            mBinding!!.scanProgress.setProgress(percent)
        }
        mBinding!!.scanPercentText.text = "$percent%"
    }

    companion object {
        // Random horizontal position for a shield inside the root view
        @JvmStatic
        fun randomShieldX(fragment: AntivirusFragment): Float {
            // The horizontal range is the root width minus the shield width, so a shield never
            // extends past the right edge. For example, 1080 − 120 gives positions 0..959.
            val width = fragment.mBinding!!.root.width - fragment.mBinding!!.shield2.width
            // nextInt needs a positive bound; before layout the widths are 0, so the range falls
            // back to 0..299.
            val bound = if (width < 1) 300 else width
            return Random.nextInt(0, bound).toFloat()
        }

        // Random vertical position for a shield above the bottom text
        @JvmStatic
        fun randomShieldY(fragment: AntivirusFragment): Float {
            // The vertical range ends where the bottom text starts, minus the shield height. For
            // example, y 1500 and height 120 give positions 0..1379, and a value under 1 falls
            // back to 0..299.
            val height = fragment.mBinding!!.bottomText.y.toInt() - fragment.mBinding!!.shield2.height
            val bound = if (height < 1) 300 else height
            return Random.nextInt(0, bound).toFloat()
        }
    }
}
