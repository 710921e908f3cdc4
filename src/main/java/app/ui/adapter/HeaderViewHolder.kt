/*
 * Group-row holder for the expandable list, keeping the FrameImageTextBinding whose root is the
 * item view.
 */
package app.ui.adapter

import app.databinding.FrameImageTextBinding
import pokercc.android.expandablerecyclerview.ExpandableAdapter.ViewHolder as ViewHolderBase

class HeaderViewHolder(val binding: FrameImageTextBinding) : ViewHolderBase(binding.root)
