/*
 * Shows the images of one MediaCategory, taken from the navigation arguments, in a four-column
 * grid. The user picks items there, and when the scan finishes the selection is processed in the
 * background. onCreate fixes the category on a fragment-scoped ScreenshotViewModel. onViewCreated
 * wires the adapter, click listeners and LiveData observers, resets progress to 0 and launches
 * loadScreenshots. finishScan hides the list and starts CleanScreenshotsCoroutine for screenshots
 * or CompressSelectedCoroutine for other categories, or calls markCompleted when nothing is
 * selected. Every helper reads the view binding with !!, so it may only run between onCreateView
 * and onDestroyView.
 */
package com.telmefen.abcleaner.fragments

import app.ui.adapter.ImageAdapter
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.common.MediaCategory
import app.util.AppSettings
import app.databinding.DetailScreenBinding
import app.diagnostics.CleanScreenshotsCoroutine
import app.diagnostics.CompressSelectedCoroutine
import app.diagnostics.ScreenshotViewModel
import app.diagnostics.loadScreenshots
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.AnimatorCallback
import app.ui.DialogDismissListener
import app.ui.DismissDialogListener
import app.ui.FunctionObserver
import app.ui.ScanProgressFragment
import app.ui.ScreenshotsClickListener
import app.ui.ScreenshotsFragmentArgs
import app.ui.ScreenshotsObserver

class ScreenshotsFragment : ScanProgressFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Each method here dereferences it with !!,
     * so a call outside that window throws NullPointerException.
     */
    var binding: DetailScreenBinding? = null
    private val args by navArgs<ScreenshotsFragmentArgs>()

    /**
     * Scoped to this fragment, so category, selection and progress belong to this screen and
     * survive view recreation, but not removal of the fragment.
     */
    val screenshotViewModel: ScreenshotViewModel by viewModels()

    lateinit var screenshotsAdapter: ImageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated reads category. valueOf throws IllegalArgumentException if the
        // argument string matches no MediaCategory constant.
        screenshotViewModel.category = MediaCategory.valueOf(args.imagesWorkType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DetailScreenBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.statusText.setText(screenshotViewModel.category.titleRes)
        binding.tvImagesCount.visibility = View.VISIBLE
        binding.tvToggle.visibility = View.VISIBLE
        // Only the left and right padding are replaced. The layout's top and bottom padding are
        // kept, and the dimension is rounded to whole pixels (for example 12.6 becomes 13).
        val sidePadding = resources.getDimension(2131165783).roundToInt()
        val topPadding = binding.rvImages.paddingTop
        val bottomPadding = binding.rvImages.paddingBottom
        binding.rvImages.setPadding(sidePadding, topPadding, sidePadding, bottomPadding)

        val adapter = ImageAdapter(screenshotViewModel, this)
        screenshotsAdapter = adapter
        val layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvImages.layoutManager = layoutManager
        binding.rvImages.adapter = screenshotsAdapter

        binding.bDelete.setOnClickListener(ScreenshotsClickListener(this, 0))
        binding.tvToggle.setOnClickListener(ScreenshotsClickListener(this, 1))
        binding.imageButton.setOnClickListener(ScreenshotsClickListener(this, 2))

        // Hides the delete button without animation. tvToggle then ends INVISIBLE, overriding the
        // VISIBLE set above, so it keeps its space in the layout.
        hideDeleteButton(false)
        binding.tvToggle.visibility = View.INVISIBLE
        binding.timeText.setText(2132017872)

        // All four observers are bound to viewLifecycleOwner, so they stop receiving updates once
        // this view is destroyed.
        screenshotViewModel.progress.observe(viewLifecycleOwner, FunctionObserver(13, ScreenshotsObserver(this, 0)))
        screenshotViewModel.completed.observe(viewLifecycleOwner, FunctionObserver(13, ScreenshotsObserver(this, 1)))
        viewModel.screenshotsDeleted.observe(viewLifecycleOwner, FunctionObserver(13, ScreenshotsObserver(this, 2)))
        viewModel.junkEventView.observe(viewLifecycleOwner, FunctionObserver(13, ScreenshotsObserver(this, 3)))

        // The context is captured before launching because the coroutine runs in viewModelScope.
        // It can outlive this view, and requireContext would throw if called after the fragment
        // detaches.
        val context = requireContext()
        screenshotViewModel.progress.value = 0
        screenshotViewModel.viewModelScope.launch {
            loadScreenshots(screenshotViewModel, context)
        }
    }

    /**
     * Switches the progress bar from indeterminate to a full, determinate 100 and picks the status
     * text by category.
     */
    override fun prepareAnimation() {
        val binding = binding!!

        if (screenshotViewModel.isScreenshots()) {
            binding.timeText.setText(2132017454)
        } else {
            binding.timeText.setText(2132017417)
        }

        binding.progressBar.isIndeterminate = false
        binding.progressBar.progress = 100
    }

    /**
     * Reverses prepareAnimation: the bar goes back to indeterminate while the selected items are
     * processed, and the list and selection controls are removed.
     */
    override fun finishScan(completed: Boolean, abort: Boolean) {
        super.finishScan(completed, abort)
        val binding = binding!!
        binding.rvImages.visibility = View.GONE
        binding.tvImagesCount.visibility = View.GONE
        binding.tvToggle.visibility = View.GONE
        hideDeleteButton(true)
        binding.progressBar.isIndeterminate = true
        binding.tvFound.visibility = View.INVISIBLE
        binding.tvFoundSize.visibility = View.INVISIBLE
        if (screenshotViewModel.isScreenshots()) {
            binding.timeText.setText(2132017453)
        } else {
            binding.timeText.setText(2132017416)
        }
        // Captured here so the background work gets the activity without calling requireActivity
        // from inside the coroutine.
        val activity = requireActivity()
        if (screenshotViewModel.isScreenshots()) {
            // With nothing selected, markCompleted is called directly and no coroutine starts.
            // Screenshot deletion runs on Dispatchers.IO, while image deletion uses
            // viewModelScope's default Main dispatcher.
            if (screenshotViewModel.getSelectedItems().isNotEmpty()) {
                screenshotViewModel.viewModelScope.launch(Dispatchers.IO) {
                    CleanScreenshotsCoroutine(screenshotViewModel, activity)
                }
            } else {
                screenshotViewModel.markCompleted()
            }
        } else if (screenshotViewModel.getSelectedItems().isNotEmpty()) {
            screenshotViewModel.viewModelScope.launch {
                CompressSelectedCoroutine(screenshotViewModel, activity)
            }
        } else {
            screenshotViewModel.markCompleted()
        }
    }

    /**
     * The button is disabled right away on both paths, so it can't be tapped during the fade. On
     * the animated path only alpha changes here, and the visibility stays as it is in this method.
     */
    fun hideDeleteButton(animated: Boolean) {
        val binding = binding!!
        binding.bDelete.isEnabled = false
        if (animated) {
            binding.bDelete.animate().alpha(0f).setListener(AnimatorCallback(this, 5))
        } else {
            binding.bDelete.visibility = View.GONE
        }
    }

    /**
     * Also refreshes the delete button label, so the toggle and the button always reflect the same
     * selection.
     */
    fun updateToggleText() {
        val binding = binding!!
        if (screenshotViewModel.isAllSelected()) {
            binding.tvToggle.setText(2132018096)
        } else {
            binding.tvToggle.setText(2132017384)
        }
        updateSelectionText()
    }

    /**
     * All three arguments are string resource ids. The caller chooses the title, message and
     * positive label, while the negative label is fixed.
     */
    fun showConfirmDialog(@StringRes titleRes: Int, @StringRes messageRes: Int, @StringRes buttonRes: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setNegativeButton(2132017380, DialogDismissListener(6))
            .setPositiveButton(buttonRes, DismissDialogListener(this, 3))
            .show()
    }

    override fun onScanMessage() {
        AppSettings.navigate(this, 2131363059, ActionOnlyNavDirections(2131361903))
    }

    /**
     * The label depends on the total bytes selected, not on the count. For example, items of 1000
     * and 500 bytes give 1500, shown as a formatted size for screenshots and as a count of 2 for
     * other categories. A total of 0, from nothing selected or only zero-byte items, falls through
     * to the default label.
     */
    fun updateSelectionText() {
        val size = screenshotViewModel.getSelectedItems().sumOf { it.sizeBytes }
        if (size > 0) {
            if (screenshotViewModel.isScreenshots()) {
                binding!!.bDelete.text = getString(2132017451, AppSettings.formatSize(size, requireContext()))
            } else {
                binding!!.bDelete.text = getString(2132017414, screenshotViewModel.getSelectedItems().size)
            }
            return
        }
        binding!!.bDelete.setText(2132017425)
    }

    override fun onBackConfirmed() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView so the destroyed view hierarchy is not retained.
        binding = null
    }

}
