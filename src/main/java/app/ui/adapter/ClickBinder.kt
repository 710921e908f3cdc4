/*
 * Attaches click handling to a home list holder according to a fixed kind, and each kind expects a
 * different view binding. Kind 0 wires a ViewClickHandler to an ItemImageTextBinding row and also
 * installs BindingUpdater kind 0 as the holder's bind step. Kinds 1, 2, 3 and any other attach
 * HomeCardClickListener with card index 0, 1, 2 and 3 to the roots of EmptyStateBinding,
 * SimpleRootBinding, PlaceholderBinding and LoadingBinding.
 */
package app.ui.adapter

import app.ui.ViewClickHandler
import app.databinding.EmptyStateBinding
import app.databinding.ItemImageTextBinding
import app.databinding.LoadingBinding
import app.databinding.PlaceholderBinding
import app.databinding.SimpleRootBinding
import com.telmefen.abcleaner.fragments.HomeFragment
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

@Suppress("FunctionName")
class ClickBinder(
    val fragment: HomeFragment,
    val kind: Int
) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<*, *>
    ) {
        when (kind) {
            0 -> {
                (holder.binding as ItemImageTextBinding).root
                    .setOnClickListener(ViewClickHandler(9, fragment, holder))
                // Registered once here, the updater then runs on every later bind of this holder.
                holder.bind(BindingUpdater(holder, 0))
            }

            1 -> {
                (holder.binding as EmptyStateBinding).root
                    .setOnClickListener(HomeCardClickListener(fragment, 0))
            }

            2 -> {
                (holder.binding as SimpleRootBinding).root
                    .setOnClickListener(HomeCardClickListener(fragment, 1))
            }

            3 -> {
                (holder.binding as PlaceholderBinding).root
                    .setOnClickListener(HomeCardClickListener(fragment, 2))
            }

            else -> {
                (holder.binding as LoadingBinding).root
                    .setOnClickListener(HomeCardClickListener(fragment, 3))
            }
        }
    }
}
