/*
 * Supplies on demand the pieces that a view-model delegate needs, chosen by kind: the host
 * activity's factory, its store, its creation extras, the fragment itself, or the fragment's
 * arguments. The activity is reached through requireActivity, so those kinds throw when the
 * fragment is not attached.
 */
package app.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ActivityViewModelLambda(
    private val fragment: Fragment,
    private val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke() : Any? {
        // Kinds 0, 3 and 6 return the factory, 1 and 4 the store, and 2 and 5 the extras. Kind 7
        // returns the fragment, and any other value returns its arguments.
        when (kind) {
            0 -> {
                val pContext = fragment
                return pContext.requireActivity().defaultViewModelProviderFactory
            }
            1 -> {
                val pContext = fragment
                return pContext.requireActivity().viewModelStore
            }
            2 -> {
                val pContext = fragment
                return pContext.requireActivity().defaultViewModelCreationExtras
            }
            3 -> {
                val pContext = fragment
                return pContext.requireActivity().defaultViewModelProviderFactory
            }
            4 -> {
                val pContext = fragment
                return pContext.requireActivity().viewModelStore
            }
            5 -> {
                val pContext = fragment
                return pContext.requireActivity().defaultViewModelCreationExtras
            }
            6 -> {
                val pContext = fragment
                return pContext.requireActivity().defaultViewModelProviderFactory
            }
            7 -> {
                return fragment
            }
            else -> {
                val pContext = fragment
                // For those remaining kinds, a fragment without arguments throws
                // IllegalStateException instead of returning null.
                return pContext.arguments ?: throw IllegalStateException("Fragment $pContext has null arguments")
            }
        }
    }
}
