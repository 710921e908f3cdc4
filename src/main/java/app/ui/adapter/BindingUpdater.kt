/*
 * Fills the views of an already inflated list row from the holder's current item, picking the
 * binding type and item type by a fixed kind. ClickBinder passes kind 0 to holder.bind, so invoke
 * runs on each bind of that holder. Kinds 1, 2 and the rest fill ItemHomeHealthBinding,
 * IconTextLinearBinding and ImageProgressListBinding rows the same way. Nothing is kept between
 * calls besides the holder and kind given at construction.
 */
package app.ui.adapter

import android.view.View
import app.databinding.IconTextLinearBinding
import app.databinding.ImageProgressListBinding
import app.databinding.ItemImageTextBinding
import app.databinding.ItemHomeHealthBinding
import app.util.AppSettings
import core.CleanerItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Writes item data into a holder whose binding came from ItemViewBinderFactory, but the kind
 * numbers differ. Kind 0 expects ItemImageTextBinding (factory 0), 1 expects ItemHomeHealthBinding
 * (factory 5), 2 expects IconTextLinearBinding (factory 11), and any other kind expects
 * ImageProgressListBinding (factory 13). A mismatched binding or item type throws
 * ClassCastException.
 */
@Suppress("FunctionName")
class BindingUpdater(
    val binding: AdapterDelegateViewBindingViewHolder<*, *>,
    val kind: Int
) : (List<Any>) -> Unit {
    /**
     * The payload list is never read. Each call casts holder.item afresh, so the row shows the
     * item bound at that moment, not one captured earlier.
     */
    override fun invoke(
        list: List<Any>
    ) {
        when (kind) {
            0 -> {
                (binding.binding as ItemImageTextBinding).image
                    .setImageResource((binding.item as HeaderRow).content.imageRes)
                val viewBinding = binding.binding as ItemImageTextBinding
                // The title goes to text2 and the subtitle to text1, so swapping the two fields in
                // the layout swaps what the user sees.
                viewBinding.text2.setText((binding.item as HeaderRow).content.title)
                viewBinding.text1.setText((binding.item as HeaderRow).content.subtitle)
            }

            1 -> {
                // Share of selected items, as a percentage of all items
                val selectedCount = CleanerItem.entries.count { it.selected }
                // Integer division truncates: with 3 of 7 entries selected, 300 / 7 gives 42, not
                // 42.86.
                val progress = selectedCount * 100 / CleanerItem.entries.size
                // The same percentage picks the colour set, so the bar, its text and the icon
                // background match the value shown.
                val colorSet = AppSettings.progressColorsFor(binding.context, progress)
                val progressBinding = binding.binding as ItemHomeHealthBinding
                progressBinding.progressBar.setProgressDrawableColor(colorSet.progressColor)
                progressBinding.progressBar.setBackgroundDrawableColor(colorSet.backgroundColor)
                progressBinding.progressBar.setBackgroundTextColor(colorSet.progressColor)
                progressBinding.icon.setBackgroundResource(colorSet.backgroundRes)
                progressBinding.progressBar.setProgressPercentage(progress.toDouble(), true)
                progressBinding.recycler.setAdapter((binding.item as ProtectionRow).adapter)
            }

            2 -> {
                (binding.binding as IconTextLinearBinding).icon
                    .setImageResource(
                        (binding.item as SpacerRow).content.imageRes
                    )
                (binding.binding as IconTextLinearBinding).text
                    .setText(
                        (binding.item as SpacerRow).content.title
                    )
            }

            else -> {
                (binding.binding as ImageProgressListBinding).image
                    .setImageResource((binding.item as ActionRow).icon)
                val viewBinding = binding.binding as ImageProgressListBinding
                viewBinding.text.setText((binding.item as ActionRow).text)
                viewBinding.recycler.setAdapter((binding.item as ActionRow).adapter)
                // Both branches set visibility because a recycled holder keeps the state of its
                // last row. A progress of 0 or below hides the indicator with GONE so it takes no
                // space.
                if ((binding.item as ActionRow).progress > 0) {
                    viewBinding.progressIndicator.setVisibility(View.VISIBLE)
                    viewBinding.progressIndicator.setProgress((binding.item as ActionRow).progress)
                } else {
                    viewBinding.progressIndicator.setVisibility(View.GONE)
                }
            }
        }
    }
}
