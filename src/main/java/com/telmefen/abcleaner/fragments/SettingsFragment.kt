/*
 * Builds the settings screen as a RecyclerView listing three fixed rows: Share, Terms and Privacy.
 * It uses a DelegationAdapter built from two delegates. The view binding is assembled by hand from
 * the inflated layout. The list's scroll state is kept in the activity-scoped ScanViewModel: it is
 * saved in onDestroyView and restored in the next onCreateView.
 */
package com.telmefen.abcleaner.fragments

import actions.ActionLambda
import app.ui.adapter.AdapterDelegateFactory
import app.ui.adapter.ItemViewBinderFactory
import app.ui.adapter.DelegationAdapter
import app.ui.adapter.SpacerRow
import app.ui.adapter.TypeFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binders.ItemBinder
import common.Setting
import app.databinding.RecyclerBinding
import app.delegates.BindingAdapterDelegate as GraphIterator
import app.diagnostics.ScanViewModel
import app.lambdas.DispatchFactory

class SettingsFragment : Fragment() {

    private var binding: RecyclerBinding? = null
    /**
     * Activity-scoped, so savedListState outlives this fragment's view and the fragment itself.
     */
    private val viewModel: ScanViewModel by activityViewModels()
    private lateinit var settingsAdapter: DelegationAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558632, container, false)
        // A missing RecyclerView fails fast with the resource name in the message, instead of
        // failing later on a null view.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363046)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363046))
        // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
        val binding = RecyclerBinding(view as LinearLayoutCompat, recyclerView, 2)
        this.binding = binding
        val delegates = arrayOf(
            GraphIterator(ItemViewBinderFactory.buttonCardFactory, TypeFilter(3, 12), ItemBinder(DispatchFactory(this, 23), 4), AdapterDelegateFactory.FACTORY_12),
            GraphIterator(ItemViewBinderFactory.iconTextFactory, TypeFilter(3, 11), ActionLambda(ActionLambda(this, 13), 14), AdapterDelegateFactory.FACTORY_11)
        )
        val adapter = DelegationAdapter(*delegates)
        adapter.items = listOf(
            SpacerRow(Setting.Share),
            SpacerRow(Setting.Terms),
            SpacerRow(Setting.Privacy)
        )
        settingsAdapter = adapter
        binding.recyclerView.adapter = settingsAdapter
        // Restores the state saved by a previous view's onDestroyView. The safe call skips this
        // when the layout supplies no layout manager.
        binding.recyclerView.layoutManager?.onRestoreInstanceState(viewModel.savedListState)
        return view
    }

    override fun onDestroyView() {
        // The state is saved before super.onDestroyView and before binding is cleared, while the
        // RecyclerView is still reachable.
        viewModel.savedListState = binding!!.recyclerView.layoutManager?.onSaveInstanceState()
        super.onDestroyView()
        binding = null
    }

}
