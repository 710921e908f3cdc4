package binders

import app.databinding.ConstraintActionBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Row initializer that wires a button to an action. Kind 4: the button card (ConstraintActionBinding,
 * ItemViewBinderFactory.buttonCardFactory) runs [action] when its button is tapped.
 */
class ItemBinder(val action: () -> Any?, val kind: Int) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        when (kind) {
            4 -> (holder.binding as ConstraintActionBinding).action.setOnClickListener { action() }
            else -> throw IllegalArgumentException("ItemBinder: unknown kind $kind")
        }
    }
}
