/*
 * Runs a paged wizard for adding a network plan in a ViewPager2 with swiping disabled, so pages
 * change only through goToNextStep and onBackConfirmed. In the binding, firstView is the back
 * button, secondView the pager and thirdView the dots indicator. The code treats page index 2 as
 * the last page: going forward from it calls clearDraft and then savePlan on the activity-scoped
 * StatsModel and leaves the screen, and going back from page 0 leaves without saving.
 */
package com.telmefen.abcleaner.fragments

import app.ui.BackPressFragment
import app.ui.ClickDispatcher
import app.diagnostics.StatsModel
import app.databinding.ConstraintMultiViewBinding
import app.ui.adapter.NetworkAddPlanAdapter
import prefs.AppPreferences

import androidx.navigation.fragment.NavHostFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2

import com.telmefen.abcleaner.R
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class NetworkAddPlanFragment : BackPressFragment() {

    /**
     * Scoped to the activity, so the plan data lives beyond this fragment's view.
     */
    internal val viewModel: StatsModel by activityViewModels()
    var binding: ConstraintMultiViewBinding? = null
    lateinit var addPlanAdapter: NetworkAddPlanAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lookups run in the order backButton, viewPager, dotsIndicator, and the exception
        // names the first one missing.
        val rootView = inflater.inflate(R.layout.network_add_plan, container, false)

        val backButton = AppPreferences.findChildViewById<ImageButton>(R.id.backButton, rootView)
        if (backButton != null) {
            val viewPager = AppPreferences.findChildViewById<ViewPager2>(R.id.viewPager, rootView)
            if (viewPager != null) {
                val dotsIndicator = AppPreferences.findChildViewById<WormDotsIndicator>(R.id.dotsIndicator, rootView)
                if (dotsIndicator != null) {
                    binding = ConstraintMultiViewBinding(
                        rootView as ConstraintLayout,
                        backButton,
                        viewPager,
                        dotsIndicator,
                        2
                    )
                    return rootView
                }

                val missingName = rootView.resources.getResourceName(R.id.dotsIndicator)
                throw NullPointerException("Missing required view with ID: " + missingName)
            }

            val missingName = rootView.resources.getResourceName(R.id.viewPager)
            throw NullPointerException("Missing required view with ID: " + missingName)
        }

        val missingName = rootView.resources.getResourceName(R.id.backButton)
        throw NullPointerException("Missing required view with ID: " + missingName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is created each time the view is recreated, so the pager starts again at
        // page 0.
        addPlanAdapter = NetworkAddPlanAdapter(this)
        (binding!!.secondView as ViewPager2).adapter = addPlanAdapter
        (binding!!.secondView as ViewPager2).isUserInputEnabled = false
        val viewPager = binding!!.secondView as ViewPager2
        // Binds the page dots to the view pager
        (binding!!.thirdView as WormDotsIndicator).attachTo(viewPager)
        // The back button's click goes to ClickDispatcher with number 1.
        binding!!.firstView.setOnClickListener(ClickDispatcher(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Example: page 0 moves to 1 and page 1 moves to 2; on page 2 the draft is cleared, the plan
     * is saved with the current context and the fragment navigates up.
     */
    fun goToNextStep() {
        if ((binding!!.secondView as ViewPager2).currentItem < 2) {
            val viewPager = binding!!.secondView as ViewPager2
            viewPager.currentItem = viewPager.currentItem + 1
        } else {
            val context = requireContext()
            viewModel.clearDraft()
            viewModel.savePlan(context)
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    /**
     * Steps one page back; only on page 0 does back leave the screen, and it saves nothing.
     */
    override fun onBackConfirmed() {
        if ((binding!!.secondView as ViewPager2).currentItem > 0) {
            val viewPager = binding!!.secondView as ViewPager2
            viewPager.currentItem = viewPager.currentItem - 1
        } else {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }
}
