/*
 * Shows the spam-blocker list from the activity-scoped AppListViewModel through a
 * MultiTypeAdapter. The adapter is created once in onCreate and attached to each new RecyclerView.
 * The view binding is assembled by hand, and creation fails fast if any required view id is
 * missing. notificationItemsUpdate is observed for the lifetime of the view. finishScan copies the
 * current non-empty list into itemsToRemove and swaps the selection controls for the deletion
 * group.
 */
package com.telmefen.abcleaner.fragments

import app.ui.adapter.MultiTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import app.util.AppSettings
import app.databinding.SpamBlockerBinding
import app.diagnostics.AppListViewModel
import app.lambdas.DispatchLambda
import app.ui.FunctionObserver
import app.ui.ScanProgressFragment
import app.ui.SpamBlockerClickListener

class SpamBlockerFragment : ScanProgressFragment() {

    var binding: SpamBlockerBinding? = null
    /**
     * Shared with other fragments of the same activity, so the item lists persist when this
     * fragment is recreated.
     */
    private val spamViewModel: AppListViewModel by activityViewModels()
    /**
     * Created in onCreate rather than per view, so its state survives view recreation.
     */
    lateinit var spamAdapter: MultiTypeAdapter

    override fun onBackConfirmed() {
    }

    override fun onScanMessage() {
        AppSettings.navigate(this, 2131363128, ActionOnlyNavDirections(2131361905))
    }

    override fun prepareAnimation() {
        val binding = binding!!
        binding.progressBar.isIndeterminate = false
        binding.progressBar.progress = 100
        binding.statusText.setText(2132017386)
    }

    override fun finishScan(completed: Boolean, abort: Boolean) {
        // The base class always receives true for both flags, whatever values were passed in.
        super.finishScan(true, true)
        // A null LiveData value counts as empty. itemsToRemove is written only for a non-empty
        // list, so an empty result leaves its previous value unchanged.
        val list = spamViewModel.notificationItemsUpdate.value ?: emptyList()
        if (list.isNotEmpty()) {
            spamViewModel.itemsToRemove.value = list
        }
        val binding = binding!!
        // Disabled as well as hidden, so the button cannot fire while the deletion group is shown.
        binding.bDelete.isEnabled = false
        binding.bDelete.visibility = View.GONE
        binding.groupSelection.visibility = View.GONE
        binding.groupDeletion.visibility = View.VISIBLE
        binding.statusText.setText(2132017388)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        spamAdapter = MultiTypeAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each view is looked up by id, and a missing one throws NullPointerException naming its
        // resource. The Guideline, ImageView and Lottie view are only checked for presence and are
        // not stored in the binding.
        val view = inflater.inflate(2131558633, container, false)
        val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131362025)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362025))
        if (ViewBindings.findChildViewById<Guideline>(view, 2131362327) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362327))
        }
        val groupDeletion = ViewBindings.findChildViewById<Group>(view, 2131362336)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362336))
        val groupSelection = ViewBindings.findChildViewById<Group>(view, 2131362338)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362338))
        val backButton = ViewBindings.findChildViewById<ImageButton>(view, 2131362395)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362395))
        val infoButton = ViewBindings.findChildViewById<ImageButton>(view, 2131362401)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362401))
        if (ViewBindings.findChildViewById<ImageView>(view, 2131362559) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362559))
        }
        if (ViewBindings.findChildViewById<LottieAnimationView>(view, 2131362615) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362615))
        }
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362977)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362977))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363047)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363047))
        val countText = ViewBindings.findChildViewById<TextView>(view, 2131363251)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363251))
        val footerText = ViewBindings.findChildViewById<TextView>(view, 2131363315)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363315))
        // Arguments are positional, and several lookups share a type (two Groups, two
        // ImageButtons, two TextViews). A swapped order would still compile but bind the wrong
        // views.
        val binding = SpamBlockerBinding(view as ConstraintLayout, button, groupSelection, groupDeletion, backButton, infoButton, progressBar, recyclerView, countText, footerText)
        this.binding = binding
        binding.recyclerView.adapter = spamAdapter
        binding.cancelButton.setOnClickListener(SpamBlockerClickListener(this, 0))
        binding.infoButton.setOnClickListener(SpamBlockerClickListener(this, 1))
        binding.selectAllText.setOnClickListener(SpamBlockerClickListener(this, 2))
        binding.bDelete.setOnClickListener(SpamBlockerClickListener(this, 3))
        // Bound to viewLifecycleOwner, so the observer detaches when this view is destroyed, and a
        // new one is added for the next view.
        spamViewModel.notificationItemsUpdate.observe(viewLifecycleOwner, FunctionObserver(14, DispatchLambda(this, 5)))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter makes the old RecyclerView drop its reference to it. This is
        // needed because spamAdapter outlives the view and is reattached to the next one.
        binding!!.recyclerView.adapter = null
        this.binding = null
    }

}
