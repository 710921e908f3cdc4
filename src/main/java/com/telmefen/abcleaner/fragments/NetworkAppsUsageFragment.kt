/*
 * Shows per-app network usage from an activity-scoped StatsModel in a list backed by a
 * NetworkAppAdapter. onCreateView inflates the layout and builds the binding, throwing as soon as
 * a required child is missing. onViewCreated then picks the all-apps or user-apps list from
 * viewModel.showAll, loads it with the total byte count, and wires the back and filter clicks. The
 * binding exists only between onCreateView and onDestroyView, and the lazy popup menu reads it the
 * first time the menu is used.
 */
package com.telmefen.abcleaner.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NetworkAppsUsageBinding
import app.diagnostics.StatsModel
import app.dispatch.CompositeHandler
import app.ui.NetworkAppsUsageClickListener
import app.ui.adapter.NetworkAppAdapter
import prefs.AppPreferences
import com.telmefen.abcleaner.R

class NetworkAppsUsageFragment : Fragment() {
    var binding: NetworkAppsUsageBinding? = null

    lateinit var appsAdapter: NetworkAppAdapter
    /**
     * Built on first access and anchored to filterLabel, so that first access must happen while a
     * binding exists; menu item clicks go to a CompositeHandler that holds this fragment.
     */
    val popupMenu by lazy { PopupMenu(requireContext(), binding!!.filterLabel).apply { menuInflater.inflate(R.menu.app_usage_menu, menu); setOnMenuItemClickListener(CompositeHandler(this@NetworkAppsUsageFragment, 7)) } }
    /**
     * Activity-scoped, so showAll and the app lists are shared with other fragments of the same
     * activity that ask for StatsModel.
     */
    internal val viewModel by activityViewModels<StatsModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558625, container, false)
        // Each required child is looked up in turn; the first missing one is reported by name.
        var id = 2131362395
        val first = AppPreferences.findChildViewById<ImageButton>(id, view)
        if (first != null) {
            id = 2131363042
            val second = AppPreferences.findChildViewById<RecyclerView>(id, view)
            if (second != null) {
                id = 2131363244
                val third = AppPreferences.findChildViewById<AppCompatTextView>(id, view)
                if (third != null) {
                    id = 2131363313
                    // This child is only checked for presence and is not kept in the binding.
                    if (AppPreferences.findChildViewById<TextView>(id, view) != null) {
                        val root = view as ConstraintLayout
                        this.binding = NetworkAppsUsageBinding(root, first, second, third)
                        return root
                    }
                }
            }
        }
        // At this point id still holds the lookup that returned null, so the exception message
        // names that child.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.appsAdapter = NetworkAppAdapter()
        // The same showAll flag picks the list here and the label text below, which keeps the two
        // in step.
        val list = if (this.viewModel.showAll) this.viewModel.allApps else this.viewModel.userApps
        // The adapter gets the total byte count and the chosen list before it is attached to the
        // RecyclerView.
        this.appsAdapter.setData(this.viewModel.totalBytes(), list)

        this.binding!!.appList.setAdapter(this.appsAdapter)
        // The label offers the other mode: while all apps are shown it reads show_user, otherwise
        // all_apps_title.
        if (this.viewModel.showAll) {
            this.binding!!.filterLabel.setText(R.string.show_user)
        } else {
            this.binding!!.filterLabel.setText(R.string.all_apps_title)
        }

        this.binding!!.backButton.setOnClickListener(NetworkAppsUsageClickListener(
        this, 0))
        this.binding!!.filterLabel.setOnClickListener(NetworkAppsUsageClickListener(
        this, 1))
    }
}
