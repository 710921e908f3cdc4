package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * View types are handed out to delegates in argument order, and each item's view type comes from
 * the first delegate whose predicate accepts it.
 */
class DelegationAdapter(vararg delegates: AdapterDelegate<List<Any>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items: List<Any>? = null

    @JvmField
    val delegates: AdapterDelegatesManager<List<Any>>

    init {
        val manager = AdapterDelegatesManager<List<Any>>()
        for (delegate in delegates) {
            // Each delegate takes the first free view type, so the delegates get 0, 1, 2 and so on.
            manager.addDelegate(delegate)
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
        // Delegates are tried in registration order and the first match gives the view type, so
        // an earlier registration wins when several match.
        return manager.getItemViewType(items, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A full bind; the overload below passes RecyclerView's
        // partial-update payloads.
        delegates.onBindViewHolder(items!!, position, holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        delegates.onBindViewHolder(items!!, position, holder, payloads)
    }

    /**
     * The view type must be one assigned in init. The delegate inflates the binding and runs its
     * initializer on the new holder before it is returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates.onCreateViewHolder(parent, viewType)

    // The holder callbacks go to the delegate of the holder's view type, which hands them to the
    // holder's own onViewRecycled / onFailedToRecycleView / attach / detach blocks.
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        delegates.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegates.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegates.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegates.onViewRecycled(holder)
    }
}
