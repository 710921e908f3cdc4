/*
 * Maps an integer kind to one of two actions on a single argument: kinds 0 to 5 and 7 to 14 turn a
 * parent ViewGroup into a LayoutInflater from its context, and every other kind registers a bind
 * block on an AdapterDelegateViewBindingViewHolder. The companion holds one shared instance per
 * kind from 0 to 15. Because the argument is typed Any, the caller must pass the type its kind
 * expects.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import kotlin.jvm.internal.Lambda

// Either gives the inflater for a parent view or sets the bind block of a view holder
class AdapterDelegateFactory(arity: Int, @JvmField val kind: Int) : Lambda<Any>(arity), (Any) -> Any {
    /**
     * Kinds 6 and 15 and above, and negatives, cast p1 to the delegate's view holder. Every other kind casts p1 to
     * ViewGroup and returns an inflater for its context. A wrong argument type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any): Any {
        // The kind is fixed at construction, so an instance takes the same branch on every call;
        // for example FACTORY_3 always yields an inflater and FACTORY_15 always binds.
        return when (kind) {
            0 -> LayoutInflater.from((p1 as ViewGroup).context)
            1 -> LayoutInflater.from((p1 as ViewGroup).context)
            2 -> LayoutInflater.from((p1 as ViewGroup).context)
            3 -> LayoutInflater.from((p1 as ViewGroup).context)
            4 -> LayoutInflater.from((p1 as ViewGroup).context)
            5 -> LayoutInflater.from((p1 as ViewGroup).context)
            6 -> {
                val holder = p1 as AdapterDelegateViewBindingViewHolder<*, *>
                // The bind block is built around the same holder it is registered on, with 1 as
                // its kind, and the branch returns Unit rather than a value.
                holder.bind(BindingUpdater(holder, 1))
                Unit
            }
            7 -> LayoutInflater.from((p1 as ViewGroup).context)
            8 -> LayoutInflater.from((p1 as ViewGroup).context)
            9 -> LayoutInflater.from((p1 as ViewGroup).context)
            10 -> LayoutInflater.from((p1 as ViewGroup).context)
            11 -> LayoutInflater.from((p1 as ViewGroup).context)
            12 -> LayoutInflater.from((p1 as ViewGroup).context)
            13 -> LayoutInflater.from((p1 as ViewGroup).context)
            14 -> LayoutInflater.from((p1 as ViewGroup).context)
            else -> {
                val holder = p1 as AdapterDelegateViewBindingViewHolder<*, *>
                // This branch differs from kind 6 only in passing 3 to the bind block.
                holder.bind(BindingUpdater(holder, 3))
                Unit
            }
        }
    }

    /**
     * Arity 1 matches the single parameter of invoke, and FACTORY_6 and FACTORY_15 are the only
     * constants that reach a binding branch.
     */
    companion object {
        @JvmField val FACTORY_0 = AdapterDelegateFactory(1, 0)
        @JvmField val FACTORY_1 = AdapterDelegateFactory(1, 1)
        @JvmField val FACTORY_2 = AdapterDelegateFactory(1, 2)
        @JvmField val FACTORY_3 = AdapterDelegateFactory(1, 3)
        @JvmField val FACTORY_4 = AdapterDelegateFactory(1, 4)
        @JvmField val FACTORY_5 = AdapterDelegateFactory(1, 5)
        @JvmField val FACTORY_6 = AdapterDelegateFactory(1, 6)
        @JvmField val FACTORY_7 = AdapterDelegateFactory(1, 7)
        @JvmField val FACTORY_8 = AdapterDelegateFactory(1, 8)
        @JvmField val FACTORY_9 = AdapterDelegateFactory(1, 9)
        @JvmField val FACTORY_10 = AdapterDelegateFactory(1, 10)
        @JvmField val FACTORY_11 = AdapterDelegateFactory(1, 11)
        @JvmField val FACTORY_12 = AdapterDelegateFactory(1, 12)
        @JvmField val FACTORY_13 = AdapterDelegateFactory(1, 13)
        @JvmField val FACTORY_14 = AdapterDelegateFactory(1, 14)
        @JvmField val FACTORY_15 = AdapterDelegateFactory(1, 15)
    }
}
