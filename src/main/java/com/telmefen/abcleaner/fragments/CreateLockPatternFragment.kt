/*
 * Screen for drawing a new lock pattern. onCreateView inflates the layout, confirms each required
 * view in turn and wraps them in a ListItemBinding, throwing if any is absent. onViewCreated then
 * attaches click listeners, a pattern input callback and an observer of the view model's
 * patternState. binding is set only between view creation and destruction.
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
import androidx.fragment.app.viewModels
import com.telmefen.abcleaner.R
import com.andrognito.patternlockview.PatternLockView
import com.google.android.material.button.MaterialButton
import app.databinding.ListItemBinding
import app.diagnostics.CreateLockPatternViewModel
import app.lambdas.DispatchLambda
import app.ui.FunctionObserver
import app.ui.LockPatternClickListener
import app.ui.PatternInputCallback

class CreateLockPatternFragment : Fragment() {
    var binding: ListItemBinding? = null
    val viewModel: CreateLockPatternViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.fragment_create_lock_pattern, container, false)
    // missingId always holds the id currently being checked, so a failed lookup names that view.
    // For example, a missing subtitle leaves it at R.id.subtitle.
    var missingId = R.id.bContinue
    val bContinue = view.findViewById<MaterialButton>(R.id.bContinue)
    if (bContinue != null) {
      missingId = R.id.icon
      val icon = view.findViewById<ImageButton>(R.id.icon)
      if (icon != null) {
        missingId = R.id.patternLockView
        val patternLockView = view.findViewById<PatternLockView>(R.id.patternLockView)
        if (patternLockView != null) {
          missingId = R.id.subtitle
          val subtitle = view.findViewById<AppCompatTextView>(R.id.subtitle)
          if (subtitle != null) {
            missingId = R.id.title
            // The title is only checked for presence and is not stored in the binding.
            if (view.findViewById<TextView>(R.id.title) != null) {
              val root = view as ConstraintLayout
              binding = ListItemBinding(root, bContinue, icon, patternLockView, subtitle, 2)
              return root
            }
          }
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // icon is cast to PatternLockView, so that binding field must hold the pattern view or the
    // cast throws.
    binding!!.apply {
      subtitle.setOnClickListener(LockPatternClickListener(this@CreateLockPatternFragment, 0))
      // checkBox is hidden here, yet it still gets listener code 1.
      checkBox.visibility = View.GONE
      checkBox.setOnClickListener(LockPatternClickListener(this@CreateLockPatternFragment, 1))
      (icon as PatternLockView).addPatternLockListener(PatternInputCallback(this@CreateLockPatternFragment))
    }
      // Tied to viewLifecycleOwner, so it stops at onDestroyView; DispatchLambda receives code 2.
      viewModel.patternState.observe(viewLifecycleOwner, FunctionObserver(5, DispatchLambda(this@CreateLockPatternFragment, 2)))
    }
}
