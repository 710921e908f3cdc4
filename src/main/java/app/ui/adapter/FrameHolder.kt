package app.ui.adapter

import app.databinding.FrameImageTextBinding
import app.ui.holder.ViewHolderBase

/**
 * Holder pairing a framed image-text binding with its AntivirusAdapter.
 */
class FrameHolder(val adapter: AntivirusAdapter, val binding: FrameImageTextBinding) :
    ViewHolderBase(binding.root)
