/*
 * Holds an ImagePairBinding for a row of a SectionedAppAdapter and uses the binding's root as the
 * item view.
 */
package app.ui.adapter

import app.databinding.ImagePairBinding

import pokercc.android.expandablerecyclerview.ExpandableAdapter.ViewHolder as ViewHolderBase

internal class RowViewHolder(
    val adapter: SectionedAppAdapter,
    val binding: ImagePairBinding
) : ViewHolderBase(binding.root)
