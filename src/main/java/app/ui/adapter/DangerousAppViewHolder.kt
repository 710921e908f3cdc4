/*
 * Row holder pairing a CheckableItemBinding, whose root is the item view, with its
 * FileListAdapter.
 */
package app.ui.adapter

import app.databinding.CheckableItemBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as ViewHolderBase

class DangerousAppViewHolder(val adapter: FileListAdapter, val binding: CheckableItemBinding) :
    ViewHolderBase(binding.root)
