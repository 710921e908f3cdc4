/*
 * Expandable-list view holder that keeps its AntivirusAdapter and the checkable-item binding whose
 * root it wraps.
 */
package app.ui.adapter

import app.databinding.CheckableItemBinding
import pokercc.android.expandablerecyclerview.ExpandableAdapter.ViewHolder as ViewHolderBase

class SectionHolder(val adapter: AntivirusAdapter, val binding: CheckableItemBinding) :
    ViewHolderBase(binding.root)
