package app.lambdas

import app.common.FileCategory
import app.files.FileItem
import com.telmefen.abcleaner.fragments.FilesFragment

/**
 * Observers selected by kind. Kind 2 shows the files screen's list (target FilesFragment, extra
 * its FileCategory): the image categories fill the grid adapter, the others the list adapter,
 * then the selection and size labels are refreshed.
 */
class ActionHandler(val kind: Int, val target: Any?, val extra: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val fragment = target as FilesFragment
                val category = extra as FileCategory
                @Suppress("UNCHECKED_CAST")
                val files = value as List<FileItem>
                if (category.ordinal <= 1) {
                    fragment.imagesAdapter.items = files
                    fragment.imagesAdapter.notifyDataSetChanged()
                } else {
                    fragment.filesAdapter.extra = category
                    fragment.filesAdapter.list = files
                    fragment.filesAdapter.notifyDataSetChanged()
                }
                fragment.updateSelectionLabel()
            }
            // Kind 29: the network assistant's button card (target its view
            // holder, extra the NetworkAssistantFragment) opens the apps' usage screen.
            29 -> {
                val holder = target as com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<*, *>
                (holder.binding as app.databinding.ConstraintButtonBinding).button.setOnClickListener(
                    app.ui.NetworkAssistantClickListener(extra as com.telmefen.abcleaner.fragments.NetworkAssistantFragment, 5)
                )
            }
            else -> throw IllegalArgumentException("ActionHandler: unknown kind $kind")
        }
    }
}
