/*
 * Base fragment that sends system back presses to a callback. The callback is registered while the
 * fragment is attached, with the fragment as lifecycle owner, and is removed on detach. Subclasses
 * respond through onBackConfirmed.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import app.lambdas.DeferredFragmentAction

abstract class BackPressFragment : Fragment() {
    val backCallback = DeferredFragmentAction(this, 1)

    /**
     * Marked final so that subclasses cannot skip the registration.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    final override fun onDetach() {
        super.onDetach()
        // Unregister the back callback from the dispatcher
        backCallback.remove()
    }

    abstract fun onBackConfirmed()
}
