package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding
import bindingdelegates.AdapterDelegate
import bindingdelegates.DelegateViewHolder
import collection.IntSparseArray
import delegates.AdapterDelegatesManager

/**
 * View types are handed out to delegates in argument order, and each item's view type comes from
 * the first delegate whose isForItem accepts it.
 */
class DelegationAdapter(vararg delegates: AdapterDelegate) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items: ArrayList<Any>? = null

    @JvmField
    val delegates: AdapterDelegatesManager

    init {
        val manager = AdapterDelegatesManager()
        manager.delegates = IntSparseArray()
        for (delegate in delegates) {
            val registered = manager.delegates
            // First free view type, starting at the number of registered delegates
            var viewType = registered.size()
            // Starting at the current size skips keys already taken; with the empty array made
            // above, the delegates get 0, 1, 2 and so on.
            while (registered.get(viewType, null) != null) {
                // The probe stops short of 2147483646, because the check below keeps that value
                // for the fallback delegate.
                if (++viewType == 2147483646) {
                    throw IllegalArgumentException("Oops, we are very close to Integer.MAX_VALUE. It seems that there are no more free and unused view type integers left to add another AdapterDelegate.")
                }
            }
            if (delegate == null) {
                throw NullPointerException("AdapterDelegate is null!")
            }
            if (viewType == 2147483646) {
                throw IllegalArgumentException("The view type = 2147483646 is reserved for fallback adapter delegate (see setFallbackDelegate() ). Please use another view type.")
            }
            if (registered.get(viewType, null) != null) {
                throw IllegalArgumentException(
                    "An AdapterDelegate is already registered for the viewType = " + viewType +
                        ". Already registered AdapterDelegate is " + registered.get(viewType, null)
                )
            }
            registered.put(viewType, delegate)
        }
        this.delegates = manager
    }

    /**
     * A null list counts as empty here, while getItemViewType throws on it.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val items = this.items
        val manager = this.delegates
        if (items == null) {
            throw NullPointerException("Items datasource is null!")
        }
        val registered = manager.delegates
        val count = registered.size()
        // Delegates are tried in the array's index order and the first match returns its key, so
        // an earlier registration wins when several match.
        for (index in 0 until count) {
            val delegate = registered.valueAt(index)
            val item = items[position]
            if (delegate.isForItem.invoke(item, items, position)) {
                return registered.keyAt(index)
            }
        }
        val message = "No AdapterDelegate added that matches item=" + items[position].toString() +
            " at position=" + position + " in data source"
        throw NullPointerException(message)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null payload means a full bind; the overload below passes RecyclerView's
        // partial-update payloads.
        delegates.bindViewHolder(items, position, holder, null)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        delegates.bindViewHolder(items, position, holder, payloads)
    }

    /**
     * The view type must be one assigned in init. The inflater is built first, then the binding,
     * and the initializer runs on the new holder before it is returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val delegate = delegates.delegateFor(viewType)
            ?: throw NullPointerException("No AdapterDelegate added for ViewType $viewType")
        val inflater = delegate.inflaterFactory.invoke(parent)
        val binding = delegate.createBinding.invoke(inflater, parent) as LayoutBinding
        val holder = DelegateViewHolder(binding)
        delegate.initializer.invoke(holder)
        return holder
    }

    /**
     * Each holder callback checks that the view type still maps to a delegate, then casts the
     * holder, so a holder of another class fails with ClassCastException.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val manager = this.delegates
        if (manager.delegateFor(holder.itemViewType) == null) {
            throw NullPointerException(
                "No delegate found for " + holder + " for item at position = " +
                    holder.adapterPosition + " for viewType = " + holder.itemViewType
            )
        }
        holder as DelegateViewHolder
        // Returning false tells RecyclerView not to reuse a view whose recycling failed.
        return false
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val manager = this.delegates
        if (manager.delegateFor(holder.itemViewType) == null) {
            throw NullPointerException(
                "No delegate found for " + holder + " for item at position = " +
                    holder.adapterPosition + " for viewType = " + holder.itemViewType
            )
        }
        holder as DelegateViewHolder
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val manager = this.delegates
        if (manager.delegateFor(holder.itemViewType) == null) {
            throw NullPointerException(
                "No delegate found for " + holder + " for item at position = " +
                    holder.adapterPosition + " for viewType = " + holder.itemViewType
            )
        }
        holder as DelegateViewHolder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val manager = this.delegates
        if (manager.delegateFor(holder.itemViewType) == null) {
            throw NullPointerException(
                "No delegate found for " + holder + " for item at position = " +
                    holder.adapterPosition + " for viewType = " + holder.itemViewType
            )
        }
        holder as DelegateViewHolder
    }
}
