/*
 * Shows the files of one category in a grid or a list and lets the user select and delete them.
 * The fragment binds its views by hand in onCreateView and then, in onViewCreated, reads the
 * category from the navigation arguments. It picks a matching adapter, wires button handlers and
 * LiveData observers, and starts MediaLoadTask in the view model's scope. When the scan base class
 * calls finishScan, the screen switches to its deletion state and either runs DeleteJunkCoroutine
 * on the selected items or posts a load event. The binding and FilesViewModel are the shared
 * state: every method that touches binding must run between onCreateView and onDestroyView.
 */
package com.telmefen.abcleaner.fragments

import androidx.navigation.ActionOnlyNavDirections
import app.lambdas.ActionHandler
import androidx.navigation.fragment.navArgs
import app.lambdas.DispatchFactory
import androidx.fragment.app.viewModels
import app.ui.FilesClickHandler
import app.ui.FilesFragmentArgs
import app.ui.FilesFragmentCallback
import app.ui.FunctionObserver
import app.ui.ScanProgressFragment
import app.ui.ViewClickHandler
import app.diagnostics.DeleteJunkCoroutine
import app.diagnostics.MediaLoadTask
import app.diagnostics.FilesViewModel
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.telmefen.abcleaner.R
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.adapter.FileListAdapter
import app.ui.adapter.MultiTypeAdapter
import app.util.AppSettings
import app.common.FileCategory
import app.databinding.FilesBinding
import prefs.AppPreferences

class FilesFragment : ScanProgressFragment() {
    /**
     * Set only by onCreateView and cleared in onDestroyView, so each binding!! below throws
     * NullPointerException if it runs outside the view's lifetime.
     */
    var binding: FilesBinding? = null
    /**
     * Only one of these two adapters is assigned, chosen by category in onViewCreated; reading the
     * other throws UninitializedPropertyAccessException.
     */
    lateinit var imagesAdapter: MultiTypeAdapter
    lateinit var filesAdapter: FileListAdapter
    val viewModelLazy: Lazy<FilesViewModel>

    init {
        // Scoped to this fragment and created on first use.
        viewModelLazy = viewModels<FilesViewModel>()
    }

    val navArgsLazy = navArgs<FilesFragmentArgs>()
    val lazyState = lazy(DispatchFactory(this, 1))

    /**
     * The Lazy caches its value, so every call returns the same view model instance.
     */
    fun getFilesViewModel() = viewModelLazy.value

    // Binds the layout's views and fails on the first one that is missing
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view itself;
        // container is passed only so the root's layout params resolve.
        val view = inflater.inflate(2131558619, container, false)
        // missingId is set before each lookup, so when a lookup returns null the error below names
        // exactly the first absent view.
        var missingId = 2131362025
        val deleteButton = AppPreferences.findChildViewById(2131362025, view) as MaterialButton?
        if (deleteButton != null) {
            missingId = 2131362046
            val primaryButton = AppPreferences.findChildViewById(2131362046, view) as LinearLayoutCompat?
            if (primaryButton != null) {
                missingId = 2131362327
                // Some views are only checked for presence here and are not kept in the binding.
                if (AppPreferences.findChildViewById(2131362327, view) as Guideline? != null) {
                    missingId = 2131362336
                    val deletionGroup = AppPreferences.findChildViewById(2131362336, view) as Group?
                    if (deletionGroup != null) {
                        missingId = 2131362338
                        val selectionGroup = AppPreferences.findChildViewById(2131362338, view) as Group?
                        if (selectionGroup != null) {
                            missingId = 2131362395
                            val extraButton = AppPreferences.findChildViewById(2131362395, view) as ImageButton?
                            if (extraButton != null) {
                                missingId = 2131362398
                                val secondaryButton = AppPreferences.findChildViewById(2131362398, view) as AppCompatImageButton?
                                if (secondaryButton != null) {
                                    missingId = 2131362559
                                    if (AppPreferences.findChildViewById(2131362559, view) as ImageView? != null) {
                                        missingId = 2131362604
                                        if (AppPreferences.findChildViewById(2131362604, view) as LinearLayoutCompat? != null) {
                                            missingId = 2131362605
                                            if (AppPreferences.findChildViewById(2131362605, view) as LinearLayoutCompat? != null) {
                                                missingId = 2131362615
                                                if (AppPreferences.findChildViewById(2131362615, view) as LottieAnimationView? != null) {
                                                    missingId = 2131362977
                                                    val progressBar = AppPreferences.findChildViewById(2131362977, view) as ProgressBar?
                                                    if (progressBar != null) {
                                                        missingId = 2131363041
                                                        val recyclerView = AppPreferences.findChildViewById(2131363041, view) as RecyclerView?
                                                        if (recyclerView != null) {
                                                            missingId = 2131363251
                                                            val titleView = AppPreferences.findChildViewById(2131363251, view) as TextView?
                                                            if (titleView != null) {
                                                                missingId = 2131363300
                                                                if (AppPreferences.findChildViewById(2131363300, view) as TextView? != null) {
                                                                    missingId = 2131363315
                                                                    val selectAllButton = AppPreferences.findChildViewById(2131363315, view) as TextView?
                                                                    if (selectAllButton != null) {
                                                                        missingId = 2131363317
                                                                        val detailsView = AppPreferences.findChildViewById(2131363317, view) as TextView?
                                                                        if (detailsView != null) {
                                                                            missingId = 2131363326
                                                                            val categoryLabel = AppPreferences.findChildViewById(2131363326, view) as TextView?
                                                                            if (categoryLabel != null) {
                                                                                // The root must be a ConstraintLayout; any other
                                                                                // root type fails here with ClassCastException.
                                                                                val root = view as ConstraintLayout
                                                                                // Arguments go in the order of FilesBinding's
                                                                                // constructor, and all must be the non-null views
                                                                                // found above.
                                                                                binding = FilesBinding(
                                                                                    root,
                                                                                    deleteButton,
                                                                                    primaryButton,
                                                                                    deletionGroup,
                                                                                    selectionGroup,
                                                                                    extraButton,
                                                                                    secondaryButton,
                                                                                    progressBar,
                                                                                    recyclerView,
                                                                                    titleView,
                                                                                    selectAllButton,
                                                                                    detailsView,
                                                                                    categoryLabel,
                                                                                )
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives a name in the form package:type/entry, which makes the error
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after its view is destroyed,
        // while the fragment itself may live on.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // valueOf throws IllegalArgumentException if the argument string matches no FileCategory
        // constant name.
        val workType = FileCategory.valueOf(navArgsLazy.value.filesWorkType)
        // Touching the view model here creates it before any observer or load task needs it; the
        // returned value is not used.
        getFilesViewModel()
        binding!!.categoryLabel.setText(workType.labelRes)
        // The first two categories are shown in a grid, all others in a list
        when (workType.ordinal) {
            0, 1 -> {
                imagesAdapter = MultiTypeAdapter(this)
                val context = requireContext()
                // Four columns per row.
                val grid = GridLayoutManager(context, 4)
                binding!!.recyclerView.run {
                    layoutManager = grid
                    adapter = imagesAdapter
                }
            }
            else -> {
                filesAdapter = FileListAdapter(this)
                val context = requireContext()
                val linear = LinearLayoutManager(context)
                binding!!.recyclerView.run {
                    layoutManager = linear
                    adapter = filesAdapter
                }
            }
        }
        // Sets the delete button's text from whatever selection the view model already holds,
        // before any new load finishes.
        updateTotalSize()
        // Each button gets a FilesClickHandler with this fragment and its own index from 0 to 3;
        // the select-all label instead gets a ViewClickHandler with the category.
        val primaryClickHandler = FilesClickHandler(this, 0)
        binding!!.primaryButton.setOnClickListener(primaryClickHandler)
        val secondaryClickHandler = FilesClickHandler(this, 1)
        binding!!.secondaryButton.setOnClickListener(secondaryClickHandler)
        val deleteClickHandler = FilesClickHandler(this, 2)
        binding!!.deleteButton.setOnClickListener(deleteClickHandler)
        val selectAllClickHandler = ViewClickHandler(0, this, workType)
        binding!!.selectAllButton.setOnClickListener(selectAllClickHandler)
        val extraClickHandler = FilesClickHandler(this, 3)
        binding!!.extraButton.setOnClickListener(extraClickHandler)
        val filesViewModel = getFilesViewModel()
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so their
        // callbacks do not run against a cleared binding.
        filesViewModel.loadEventView.observe(
            viewLifecycleOwner,
            FunctionObserver(9, FilesFragmentCallback(this, 0)),
        )
        // This observer uses the inherited viewModel property, not the FilesViewModel from
        // getFilesViewModel.
        viewModel.filesDeleted.observe(
            viewLifecycleOwner,
            FunctionObserver(9, FilesFragmentCallback(this, 1)),
        )
        val shownFiles = getFilesViewModel().shownFiles
        shownFiles.observe(
            viewLifecycleOwner,
            FunctionObserver(9, ActionHandler(2, this, workType)),
        )
        val loadViewModel = getFilesViewModel()
        val ctx = requireContext()
        // The load runs in viewModelScope, so it is tied to the view model's lifetime rather than
        // the view's. The context is read here on the main thread before launch.
        loadViewModel.viewModelScope.launch {
            MediaLoadTask(loadViewModel, ctx, workType).run()
        }
    }

    override fun prepareAnimation() {
        // Shows a full, determinate progress bar with a new title before the base class's
        // animation.
        binding!!.titleView.setText(2132017454)
        binding!!.progressBar.isIndeterminate = false
        binding!!.progressBar.setProgress(100)
    }

    override fun onScanMessage() {
        // Navigates from the files destination through the global exit action.
        AppSettings.navigate(this, R.id.filesFragment, ActionOnlyNavDirections(R.id.action_global_exit))
    }

    override fun finishScan(shouldAnimate: Boolean, fromUser: Boolean) {
        // Calls the base class first, then switches the UI to an indeterminate progress bar with
        // the delete button and selection controls hidden and the deletion group shown.
        super.finishScan(shouldAnimate, fromUser)
        binding!!.progressBar.isIndeterminate = true
        binding!!.deleteButton.isEnabled = false
        binding!!.deleteButton.setVisibility(View.GONE)
        binding!!.selectionGroup.setVisibility(View.GONE)
        binding!!.deletionGroup.setVisibility(View.VISIBLE)
        binding!!.titleView.setText(2132017453)
        val vm = getFilesViewModel()
        // The activity is resolved here, while the fragment is attached, because requireActivity
        // throws IllegalStateException once it is detached and the coroutine below runs later on
        // another thread.
        val fragmentActivity = requireActivity()
        if (!vm.selectedItems.isEmpty()) {
            // Deletion of the selected items runs on the IO dispatcher
            vm.viewModelScope.launch(Dispatchers.IO) {
                DeleteJunkCoroutine(fragmentActivity, vm).run()
            }
        } else {
            // With nothing selected no deletion runs; a true load event is posted instead, and
            // postValue delivers it on the main thread.
            vm.loadEvent.postValue(true)
        }
    }

    /**
     * Goes back one destination in the navigation graph.
     */
    override fun onBackConfirmed() { androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp() }

    /**
     * Picks between two string resources depending on whether every item is selected, then
     * refreshes the size text, because a selection change can change both.
     */
    fun updateSelectionLabel() {
        if (getFilesViewModel().areAllSelected()) {
            binding!!.selectAllButton.setText(2132018096)
        } else {
            binding!!.selectAllButton.setText(2132017384)
        }
        updateTotalSize()
    }

    /**
     * Sums the byte sizes of the selected items. For example, items of 1500 and 2500 bytes give
     * 4000, which is formatted and placed into the delete button's format string. An empty
     * selection, or one whose sizes add up to 0, leaves the total at 0 and sets the plain string
     * resource instead.
     */
    fun updateTotalSize() {
        val selected = getFilesViewModel().selectedItems
        var totalBytes = 0L
        for (item in selected) {
            totalBytes += item.size
        }
        if (totalBytes > 0L) {
            val formattedSize = AppSettings.formatSize(totalBytes, requireContext())
            binding!!.deleteButton.setText(getString(2132017451, formattedSize))
        } else {
            binding!!.deleteButton.setText(2132017425)
        }
    }
}
