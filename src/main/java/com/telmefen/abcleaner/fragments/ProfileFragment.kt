/*
 * Shows a profile screen as a list with two rows, one for the ten-day report period and one for
 * all time. Its data comes from a ProfileViewModel scoped to the activity. Loading runs on the IO
 * dispatcher in the view model's scope, and a change to either the profile or the stats data
 * redraws the whole list. The list's scroll state is stored in the view model when the view is
 * destroyed and restored when the view is recreated.
 */
package com.telmefen.abcleaner.fragments

import app.ui.adapter.AdapterDelegateFactory
import app.ui.adapter.ContentRow
import app.ui.adapter.DelegationAdapter
import app.ui.adapter.ItemViewBinderFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.databinding.RecyclerBinding
import core.ReportPeriod
import app.delegates.BindingAdapterDelegate as BindingItemDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodels.ProfileViewModel

class ProfileFragment : Fragment() {

    private val viewModel: ProfileViewModel by activityViewModels()
    private lateinit var profileAdapter: DelegationAdapter
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: RecyclerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = RecyclerBinding.inflate(inflater, container, false)
        this.binding = binding

        val profileAdapter = DelegationAdapter(
            BindingItemDelegate(
                ItemViewBinderFactory.pieChartFactory,
                { item, _, _ -> item is ContentRow },
                viewModel::invalidate,
                AdapterDelegateFactory.FACTORY_10,
            ),
        ).apply {
            items = listOf(
                ContentRow(ReportPeriod.Report10Days),
                ContentRow(ReportPeriod.ReportAllTime),
            )
        }
        this.profileAdapter = profileAdapter

        binding.recyclerView.apply {
            adapter = profileAdapter
            // Restores the scroll position that onDestroyView stored in the view model.
            layoutManager?.onRestoreInstanceState(viewModel.savedState)
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when this view is destroyed.
        viewModel.profileLiveData.observe(viewLifecycleOwner) {
            this.profileAdapter.notifyDataSetChanged()
        }
        viewModel.statsLiveData.observe(viewLifecycleOwner) {
            this.profileAdapter.notifyDataSetChanged()
        }

        // Read on the main thread before launching, because requireContext throws once the
        // fragment is detached.
        val context = requireContext()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadProfile(context)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // This has to be saved before binding is cleared, and it is stored in the view model
        // because the view model outlives this view.
        viewModel.savedState = binding!!.recyclerView.layoutManager?.onSaveInstanceState()
        super.onDestroyView()
        binding = null
    }
}
