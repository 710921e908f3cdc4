/*
 * Shows a screen where the user draws a lock pattern, built from a layout whose four required
 * children are checked one by one before a ConstraintMultiViewBinding is made. onViewCreated
 * observes the LockPatternViewModel's saved pattern and result event, then attaches a
 * LockPatternResultListener to the pattern view and a ClickDispatcher to the first view. These
 * callbacks carry the behaviour; the fragment only wires them up. The binding lives between
 * onCreateView and onDestroyView.
 */
package com.telmefen.abcleaner.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.telmefen.abcleaner.R
import com.andrognito.patternlockview.PatternLockView
import app.databinding.ConstraintMultiViewBinding
import androidx.fragment.app.viewModels
import app.ui.ClickDispatcher
import app.ui.FunctionObserver
import app.ui.LockPatternIgnoreAction
import app.ui.LockPatternResultHandler
import app.ui.LockPatternResultListener
import app.diagnostics.LockPatternViewModel
import prefs.AppPreferences as ViewFinder

class EnterLockPatternFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding!! calls in onViewCreated
     * depend on that.
     */
    var binding: ConstraintMultiViewBinding? = null
    /**
     * Fragment-scoped view model, created lazily on the first read of value.
     */
    val viewModelLazy: Lazy<LockPatternViewModel> = viewModels()

    // ---- Fragment lifecycle ----------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.constraint_multi_view, container, false)
        // Tracks the view being looked up so a missing one is reported by its resource name.
        var id = 2131362395
        // Lookups run in a fixed order and stop at the first missing child, whose ID is then left
        // in id.
        val button = ViewFinder.findChildViewById(2131362395, view) as ImageButton?
        if (button != null) {
            id = 2131362974
            val patternLockView = ViewFinder.findChildViewById(2131362974, view) as PatternLockView?
            if (patternLockView != null) {
                id = 2131363281
                val textView = ViewFinder.findChildViewById(2131363281, view) as AppCompatTextView?
                if (textView != null) {
                    id = 2131363313
                    // The fourth child is only checked for presence; it is not passed into the
                    // binding.
                    if (ViewFinder.findChildViewById(2131363313, view) as TextView? != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        val layout = view as ConstraintLayout
                        binding = ConstraintMultiViewBinding(layout, button, patternLockView, textView, 1)
                        return layout
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the thrown message names that child by its
        // resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vm = viewModelLazy.value

        // Both observers are tied to viewLifecycleOwner; saved-pattern changes go to
        // LockPatternIgnoreAction, while result events go to LockPatternResultHandler.
        vm.savedLockPattern.observe(viewLifecycleOwner,
            FunctionObserver(8, LockPatternIgnoreAction.INSTANCE))
        vm.resultEvent.observe(viewLifecycleOwner,
            FunctionObserver(8, LockPatternResultHandler(this)))

        // Listen for the pattern the user draws.
        (binding!!.secondView as PatternLockView).addPatternLockListener(LockPatternResultListener(this))

        // Clicks on firstView go to ClickDispatcher, which receives this fragment and the selector
        // 0.
        binding!!.firstView.setOnClickListener(ClickDispatcher(this, 0))
    }
}
