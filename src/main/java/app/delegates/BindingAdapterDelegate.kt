package app.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * One row type of a delegate-built list, made with AdapterDelegates' view-binding DSL. The
 * arguments come in the order the app's call sites give them: the binding factory, the predicate
 * choosing the rows, the holder initializer (sets the bind block and listeners) and the inflater
 * factory. AdapterDelegateFactory serves both as inflater factory and as initializer, so those two
 * accept any result and the inflater is cast back.
 */
@Suppress("FunctionName")
fun BindingAdapterDelegate(
    binding: (LayoutInflater, ViewGroup) -> ViewBinding,
    on: (Any, List<Any>, Int) -> Boolean,
    block: (AdapterDelegateViewBindingViewHolder<Any, ViewBinding>) -> Any?,
    layoutInflater: (ViewGroup) -> Any = { parent -> LayoutInflater.from(parent.context) },
): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<Any, Any, ViewBinding>(
    binding,
    on,
    { parent -> layoutInflater(parent) as LayoutInflater },
    { block(this) },
)
