/*
 * Runs a duplicate-file scan and then deletes the selected files through a DuplicatesViewModel,
 * showing progress and results in a DetailScreenBinding. onViewCreated sets up the list adapter,
 * click listeners and LiveData observers, resets progress and starts ScanDuplicatesCoroutine in
 * the view model's scope. The observers pass progress, groups, events and deletion results to
 * DuplicatesFragmentCallback. When the base class calls finishScan, the screen switches to a
 * deleting state and DeleteDuplicatesCoroutine runs on the IO dispatcher, unless nothing is
 * selected. The binding is valid only between onCreateView and onDestroyView.
 */
package com.telmefen.abcleaner.fragments

import app.ui.adapter.MultiTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmefen.abcleaner.R
import androidx.fragment.app.viewModels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.databinding.DetailScreenBinding
import androidx.navigation.ActionOnlyNavDirections
import app.ui.AnimatorCallback
import app.ui.DuplicatesClickListener
import app.ui.DuplicatesFragmentCallback
import app.ui.FunctionObserver
import app.ui.ScanProgressFragment
import app.util.AppSettings
import app.diagnostics.DeleteDuplicatesCoroutine
import app.diagnostics.DuplicatesViewModel
import app.diagnostics.ScanDuplicatesCoroutine

class DuplicatesFragment : ScanProgressFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! access throws a
     * NullPointerException outside that window.
     */
    var binding: DetailScreenBinding? = null
    /**
     * Created in onViewCreated, so it must not be read before then.
     */
    lateinit var clustersAdapter: MultiTypeAdapter
    /**
     * viewModels scopes the DuplicatesViewModel to this fragment; it is created on the first read
     * of value and survives view recreation.
     */
    val viewModelLazy = viewModels<DuplicatesViewModel>()

    // ---- ScanProgressFragment hooks -------------------------------------------------------

    override fun onBackConfirmed() { androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp() }

    override fun onScanMessage() {
        getDuplicatesViewModel()
        AppSettings.navigate(this, R.id.detailsFragment, ActionOnlyNavDirections(R.id.back))
    }

    /**
     * Switches the bar from indeterminate to a full determinate 100 and shows the scan-completed
     * text.
     */
    override fun prepareAnimation() {
        binding!!.progressBar.isIndeterminate = false
        binding!!.progressBar.progress = 100
        binding!!.timeText.setText(R.string.scanCompleted)
    }

    override fun finishScan(animatedDone: Boolean, isVisible: Boolean) {
        super.finishScan(animatedDone, isVisible)

        // Hides the result list and the found counters, and returns the bar to indeterminate for
        // the deletion phase.
        binding!!.rvImages.visibility = View.GONE
        setDeleteVisible(true)

        binding!!.progressBar.isIndeterminate = true
        binding!!.tvFound.visibility = View.INVISIBLE
        binding!!.tvFoundSize.visibility = View.INVISIBLE
        binding!!.timeText.setText(R.string.deletingDuplicates)

        val vm = getDuplicatesViewModel()
        // The activity is captured here on the main thread, so the background coroutine does not
        // call requireActivity itself.
        val activity = requireActivity()

        // With nothing selected, no deletion is launched and true is posted on mutableEvent
        // instead; postValue may be called from any thread.
        if (vm.selectedDuplicates.isEmpty()) {
            vm.mutableEvent.postValue(true)
        } else {
            // Runs in the view model's scope on Dispatchers.IO, so the deletion continues if the
            // view is destroyed and is cancelled only when the view model is cleared.
            vm.viewModelScope.launch(Dispatchers.IO) {
                DeleteDuplicatesCoroutine(activity, vm).run() }
        }
    }

    // ---- Helpers ---------------------------------------------------------------------------

    fun getDuplicatesViewModel(): DuplicatesViewModel = viewModelLazy.value

    /**
     * Both branches disable the button; true starts a fade to alpha 0 with an AnimatorCallback
     * listener attached, while false removes the button from the layout at once.
     */
    fun setDeleteVisible(visible: Boolean) {
        binding!!.bDelete.isEnabled = false
        if (visible) {
            binding!!.bDelete.animate().alpha(0.0f).setListener(AnimatorCallback(this, 4))
        } else {
            binding!!.bDelete.visibility = View.GONE
        }
    }

    fun updateDeleteLabel() {
        // Sums sizeBytes over the selection. For two files of 1,500 and 2,500 bytes, the label is
        // built from 4,000; an empty selection sums to 0 and falls back to the plain delete text.
        val total = getDuplicatesViewModel().selectedDuplicates.sumOf { it.sizeBytes }
        if (total > 0L) {
            binding!!.bDelete.text =
                getString(R.string.deleteWithSize, AppSettings.formatSize(total, requireContext()))
        } else {
            binding!!.bDelete.setText(R.string.delete)
        }
    }

    // ---- Fragment lifecycle ----------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored before its root is returned, so onViewCreated can use binding!!.
        return DetailScreenBinding.inflate(inflater, container).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view hierarchy be collected while the fragment
        // instance remains.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.statusText.setText(R.string.searchingDuplicates)
        binding!!.tvImagesCount.visibility = View.GONE
        binding!!.tvToggle.visibility = View.GONE

        val vm = getDuplicatesViewModel()
        clustersAdapter = MultiTypeAdapter(vm, this)

        binding!!.rvImages.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvImages.adapter = clustersAdapter

        // Both buttons share DuplicatesClickListener and are told apart by the integer passed with
        // the fragment.
        binding!!.bDelete.setOnClickListener(DuplicatesClickListener(this, 0))
        binding!!.imageButton.setOnClickListener(DuplicatesClickListener(this, 1))

        // Starts with the delete button disabled and gone; finishScan later calls the visible
        // branch.
        setDeleteVisible(false)
        binding!!.timeText.setText(R.string.scanning)

        // All four observers use viewLifecycleOwner, so they stop when the view is destroyed; the
        // last one watches the inherited viewModel rather than vm.
        vm.progress.observe(viewLifecycleOwner, FunctionObserver(7, DuplicatesFragmentCallback(this, 0)))
        vm.groups.observe(viewLifecycleOwner, FunctionObserver(7, DuplicatesFragmentCallback(this, 1)))
        vm.event.observe(viewLifecycleOwner, FunctionObserver(7, DuplicatesFragmentCallback(this, 2)))
        viewModel.duplicatesDeleted.observe(viewLifecycleOwner, FunctionObserver(7, DuplicatesFragmentCallback(this, 3)))

        val ctx = requireContext()
        // Setting value synchronously on the main thread resets progress to 0 before the scan
        // coroutine is launched in the view model's scope.
        vm.progress.value = 0
        vm.viewModelScope.launch { ScanDuplicatesCoroutine(ctx, vm).run() }
    }
}
