/*
 * Shows a static paywall screen: it inflates fragment_paywall and returns it, with no binding,
 * state or click handling.
 */
package com.telmefen.abcleaner.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.telmefen.abcleaner.R

class PaywallFragment : Fragment() {
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?,
    bundle: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_paywall, viewGroup, false)
        // If inflate returns null, this throws a NullPointerException whose message is rootView.
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return view as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
