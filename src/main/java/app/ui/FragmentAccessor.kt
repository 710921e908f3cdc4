/*
 * Answers a zero-argument call with one piece of a fragment's context, picked by selector. The
 * answer is the fragment's argument bundle, the fragment itself, or its host activity's view model
 * store, default creation extras or default view model provider factory. Many selectors map to the
 * same answer, and any value outside 0 through 28 takes the else branch.
 */
package app.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies, depending on [selector], the fragment's arguments, the fragment itself,
 * or its activity's view model store, creation extras or view model factory.
 */
class FragmentAccessor(
    val fragment: Fragment,
    val selector: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (selector) {
            // Selectors 0, 8 and 23 share this check, so a fragment created without arguments
            // throws IllegalStateException naming the fragment instead of yielding null.
            0 -> {
                val owner = this.fragment
                val bundle = owner.arguments
                if (bundle != null) {
                    return bundle
                }
                throw IllegalStateException("Fragment " + owner + " has null arguments")
            }
            1 -> return this.fragment
            // requireActivity throws IllegalStateException when the fragment has no activity.
            // Every store, extras and factory selector therefore works only while the fragment is
            // attached.
            2 -> return this.fragment.requireActivity().viewModelStore
            3 -> return this.fragment.requireActivity().defaultViewModelCreationExtras
            4 -> return this.fragment.requireActivity().defaultViewModelProviderFactory
            5 -> return this.fragment.requireActivity().viewModelStore
            6 -> return this.fragment.requireActivity().defaultViewModelCreationExtras
            7 -> return this.fragment.requireActivity().defaultViewModelProviderFactory
            8 -> {
                val owner = this.fragment
                val bundle = owner.arguments
                if (bundle != null) {
                    return bundle
                }
                throw IllegalStateException("Fragment " + owner + " has null arguments")
            }
            9 -> return this.fragment.requireActivity().viewModelStore
            10 -> return this.fragment.requireActivity().defaultViewModelCreationExtras
            11 -> return this.fragment.requireActivity().defaultViewModelProviderFactory
            12 -> return this.fragment.requireActivity().viewModelStore
            13 -> return this.fragment.requireActivity().defaultViewModelCreationExtras
            14 -> return this.fragment.requireActivity().defaultViewModelProviderFactory
            15 -> {
                return this.fragment.requireActivity().viewModelStore
            }
            16 -> return this.fragment.requireActivity().defaultViewModelCreationExtras
            17 -> return this.fragment.requireActivity().defaultViewModelProviderFactory
            // Selectors 1, 18 through 22 and 24 all return the fragment unchanged.
            18 -> return this.fragment
            19 -> return this.fragment
            20 -> return this.fragment
            21 -> return this.fragment
            22 -> return this.fragment
            23 -> {
                val owner = this.fragment
                val bundle = owner.arguments
                if (bundle != null) {
                    return bundle
                }
                throw IllegalStateException("Fragment " + owner + " has null arguments")
            }
            24 -> return this.fragment
            25 -> return this.fragment.requireActivity().viewModelStore
            26 -> return this.fragment.requireActivity().defaultViewModelCreationExtras
            27 -> return this.fragment.requireActivity().defaultViewModelProviderFactory
            // Selector 28 gives the activity's store. Any unlisted value, such as 29 or -1, falls
            // to the else branch and gets the activity's creation extras.
            28 -> {
                return this.fragment.requireActivity().viewModelStore
            }
            else -> return this.fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
