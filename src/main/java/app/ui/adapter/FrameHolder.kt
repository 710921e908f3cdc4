/*
 * Expandable-list view holder that keeps its AntivirusAdapter and the image-and-text binding whose
 * root it wraps.
 */
package app.ui.adapter

import app.databinding.FrameImageTextBinding
import pokercc.android.expandablerecyclerview.ExpandableAdapter.ViewHolder as ViewHolderBase

class FrameHolder(val adapter: AntivirusAdapter, val binding: FrameImageTextBinding) :
    ViewHolderBase(binding.root)
