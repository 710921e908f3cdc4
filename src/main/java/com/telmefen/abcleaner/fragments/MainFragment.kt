/*
 * Holds the bottom navigation bar over a nested NavHostFragment and decides what a confirmed back
 * press does. onCreateView builds the binding, onViewCreated takes the NavController from the
 * child fragment nav_host and installs the item selection handler, and onBackConfirmed uses both.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.telmefen.abcleaner.fragments

import app.dispatch.CompositeHandler
import app.ui.BackPressFragment
import app.databinding.ConstraintGroupBinding
import prefs.AppPreferences

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.telmefen.abcleaner.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainFragment : BackPressFragment() {

    var binding: ConstraintGroupBinding? = null

    /**
     * Set in onViewCreated; onBackConfirmed before that would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomNavController: NavController
    /**
     * elapsedRealtime of the last exit warning, with 0 meaning no warning has been shown yet.
     */
    var lastBackPressTime: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.bottom_navigation_layout, container, false)

        val constraintLayout = rootView as ConstraintLayout
        val bottomNavigationView = AppPreferences.findChildViewById<BottomNavigationView>(R.id.container, rootView)
        if (bottomNavigationView == null) {
            val missingName = rootView.resources.getResourceName(R.id.container)
            throw NullPointerException("Missing required view with ID: " + missingName)
        }

        binding = ConstraintGroupBinding(constraintLayout, bottomNavigationView, 1)
        return constraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if nav_host is absent or is not a NavHostFragment among this fragment's children.
        bottomNavController = (childFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        val navigationView = binding!!.container as BottomNavigationView
        navigationView.setOnItemSelectedListener(CompositeHandler(this, 6))
    }

    // On the home tab a second back press within 3 seconds closes the app; elsewhere it returns to the home tab
    override fun onBackConfirmed() {
        val currentDestination = bottomNavController.currentDestination
        if (currentDestination != null && currentDestination.id == R.id.homeFragment) {
            // Example: a warning at 10000 ms followed by a press at 12000 ms gives 2000, which is
            // not over 3000, so the activity finishes; a press at 14000 ms gives 4000, so a new
            // toast appears and the timer restarts.
            if (SystemClock.elapsedRealtime() - lastBackPressTime > 3000L) {
                Toast.makeText(requireContext(), "Press back again to exit", Toast.LENGTH_SHORT).show()
                lastBackPressTime = SystemClock.elapsedRealtime()
                return
            }

            requireActivity().finish()
            return
        }

        val navigationView = binding!!.container as BottomNavigationView
        // Setting selectedItemId goes through the same selection listener as a tap, so home is
        // opened by the CompositeHandler.
        navigationView.selectedItemId = R.id.homeFragment
    }
}
