/*
 * Scans for blurred images, shows them in a grid and deletes the selected ones. onViewCreated sets
 * up the binding, adapter and click listeners, and observes the view model's progress and event
 * plus the inherited viewModel's blurredDeleted. It then starts scanBlurredImages on the IO
 * dispatcher. finishScan hides the grid and counters, then runs deleteMedia on IO when items are
 * selected; with nothing selected it posts true to mutableEvent instead. binding is set only
 * between onCreateView and onDestroyView, so every binding!! call must fall in that window.
 */
package com.telmefen.abcleaner.fragments

import app.ui.adapter.ImageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.telmefen.abcleaner.R
import app.databinding.DetailScreenBinding
import app.diagnostics.deleteMedia
import app.diagnostics.scanBlurredImages
import app.diagnostics.BlurredViewModel
import kotlin.math.roundToInt
import app.ui.BlurredClickListener
import app.ui.BlurredFragmentUpdater
import app.ui.FunctionObserver
import app.ui.AnimatorCallback
import app.ui.ScanProgressFragment
import app.util.AppSettings
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BlurredFragment: ScanProgressFragment() {
    override fun onScanMessage() {
        AppSettings.navigate(this, R.id.blurredSettingsFragment, ActionOnlyNavDirections(R.id.onRescan))
    }
    override fun prepareAnimation() {
        // The bar is determinate and full while the detecting text shows; finishScan later turns
        // it indeterminate for the deleting phase.
        binding!!.progressBar.isIndeterminate = false
        binding!!.progressBar.progress = 100
        binding!!.timeText.setText(R.string.detectingBlurred)
    }
    override fun finishScan(scanSuccess: Boolean, scanned: Boolean) {
        // The superclass step runs first, then this fragment hides its own views and starts the
        // deletion.
        super.finishScan(scanSuccess, scanned)
        binding!!.rvImages.visibility = View.GONE
        binding!!.tvImagesCount.visibility = View.GONE
        binding!!.tvToggle.visibility = View.GONE
        updateDeleteButton(true)
        binding!!.progressBar.isIndeterminate = true
        binding!!.tvFound.visibility = View.INVISIBLE
        binding!!.tvFoundSize.visibility = View.INVISIBLE
        binding!!.timeText.setText(R.string.deletingBlurred)
    blurredViewModel.apply {
      // The activity is taken on the main thread before launching, so the IO coroutine never calls
      // requireActivity, which throws once the fragment is detached.
      val activity = requireActivity()
      // With an empty selection no deletion runs, and mutableEvent receives true at once.
      if (selectedItems.isNotEmpty()) {
        // viewModelScope is tied to the view model rather than the view, and this@apply passes the
        // view model itself to deleteMedia.
        viewModelScope.launch(Dispatchers.IO) { deleteMedia(activity, this@apply) }
      } else mutableEvent.postValue(true)
    }
  }

    /**
     * Nulled in onDestroyView, so any binding!! access outside the view's lifetime throws.
     */
    var binding: DetailScreenBinding? = null
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var blurredAdapter: ImageAdapter
    val blurredViewModel: BlurredViewModel by viewModels()

    override fun onBackConfirmed() { androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp() }

  fun updateDeleteButton(deleteState: Boolean) {
    // Both branches leave the button disabled: true fades it to alpha 0 with AnimatorCallback
    // listening, false removes it from the layout at once.
    binding!!.bDelete.isEnabled = false
    if (deleteState) {
      val cb = AnimatorCallback(this, 3)

      binding!!.bDelete.animate().alpha(0F).setListener(cb)
    } else {
      binding!!.bDelete.visibility = View.GONE
    }
  }

    fun updateToggleText() {
        // The label reads selectAll when allSelected is true and deselectAll otherwise, and the
        // size label is refreshed after it.
        if (blurredViewModel.allSelected) {
            binding!!.tvToggle.setText(R.string.selectAll)
        } else {
            binding!!.tvToggle.setText(R.string.deselectAll)
        }
        updateSizeLabel()
    }

  fun updateSizeLabel() {
    // Sums sizeBytes over the selection. For example, 1500 and 2500 give 4000, which is shown
    // through formatSize in deleteSize. An empty selection stays at 0 and gets the plain delete
    // label.
    var size = 0L
    for (item in blurredViewModel.selectedItems) size += item.sizeBytes
    if (size > 0L) {
            binding!!.bDelete.text = getString(
                R.string.deleteSize,
                AppSettings.formatSize(size, requireContext())
            )
        } else {
            binding!!.bDelete.setText(R.string.delete)
        }
    }

  /**
   * The binding is stored before its root is returned, so the later view callbacks can use it.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = DetailScreenBinding.inflate(inflater, container).also { binding = it }.root

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the reference to the destroyed view; coroutines in viewModelScope can outlive it.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.apply {
      statusText.setText(R.string.scanning)
      tvImagesCount.visibility = View.VISIBLE
      tvToggle.visibility = View.VISIBLE
      // Horizontal padding comes from gridMargin, rounded to whole pixels; the top and bottom
      // padding are kept.
      val padding = resources.getDimension(R.dimen.gridMargin).roundToInt()
      rvImages.setPadding(padding, rvImages.paddingTop, padding, rvImages.paddingBottom)
    }
    blurredAdapter = ImageAdapter(blurredViewModel, this)
    binding!!.apply {
      rvImages.layoutManager = GridLayoutManager(requireContext(), 4)
      rvImages.adapter = blurredAdapter
      // Each listener gets this fragment and its own code: 0 for delete, 1 for the toggle and 2
      // for imageButton.
      bDelete.setOnClickListener(BlurredClickListener(this@BlurredFragment, 0))
      tvToggle.setOnClickListener(BlurredClickListener(this@BlurredFragment, 1))
      imageButton.setOnClickListener(BlurredClickListener(this@BlurredFragment, 2))
    }
    // false hides the delete button without animating.
    updateDeleteButton(false)
    binding!!.apply {
      tvToggle.visibility = View.INVISIBLE
      timeText.setText(R.string.loadingBlurred)
    }
    // Observers bound to viewLifecycleOwner stop with the view. Updater codes 0, 1 and 2 go with
    // progress, event and blurredDeleted.
    blurredViewModel.progress.observe(viewLifecycleOwner, FunctionObserver(4, BlurredFragmentUpdater(this,
        0)))
    blurredViewModel.event.observe(viewLifecycleOwner, FunctionObserver(4, BlurredFragmentUpdater(this,
        1)))
    viewModel.blurredDeleted.observe(viewLifecycleOwner, FunctionObserver(4, BlurredFragmentUpdater(this,
        2)))
    val localContext = requireContext()
    blurredViewModel.apply {
      // progress is reset to 0 before the scan starts, and postValue works from any thread.
      progress.postValue(0)
      viewModelScope.launch(Dispatchers.IO) { scanBlurredImages(localContext, this@apply) }
    }
  }
}
