package app.ui.adapter

import app.databinding.ImagePairBinding

import expandable.ViewHolderBase

/**
 * Keeps the owning adapter next to the binding. binding.root becomes the item view.
 */
class RowViewHolder(
    val owner: SectionedAppAdapter,
    val binding: ImagePairBinding
) : ViewHolderBase(binding.root)
