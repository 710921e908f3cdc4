/*
 * Displays ImageStoreFile entries as image tiles with a selection marker, in one of two modes set
 * by constructor: 0 for the blurred view model and fragment, 1 for the screenshot ones. Both modes
 * inflate DualImageBinding and bind the same way except for the code passed to ItemClickHandler.
 * In mode 0 the adapter starts with its own empty list, while in mode 1 it shares the view model's
 * items list, so changes made there show up here after a notify call and no second list has to be
 * kept in step.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.fragments.BlurredFragment
import com.telmefen.abcleaner.fragments.ScreenshotsFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.databinding.DualImageBinding
import app.imagestore.ImageStoreFile
import app.ui.ScanProgressFragment
import app.diagnostics.ScreenshotViewModel
import app.diagnostics.BlurredViewModel

class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>{

    // mode (for interchangeable list):
    // 0 -> blurred images (ImageStoreFile)
    // 1 -> screenshots (ImageStoreFile)
    val mode : Int
    /**
     * Held as the base ViewModel type; its concrete class matches mode.
     */
    val viewModel : ViewModel
    val callback : ScanProgressFragment
    val images: ArrayList<ImageStoreFile>
    var selectedCount = 0

    constructor(
        blurredVm: BlurredViewModel, callback : BlurredFragment
    ) : super() {
        mode = 0
        viewModel = blurredVm
        this.callback = callback
        images = ArrayList<ImageStoreFile>()
    }

    constructor(screenshotsVm: ScreenshotViewModel, callback : ScreenshotsFragment) : super() {
        mode = 1
        viewModel = screenshotsVm
        this.callback = callback
        // using reference rather than a copy
        images = screenshotsVm.items
    }

    /**
     * Both modes count the same images list.
     */
    override fun getItemCount() = when(mode){
        0 -> images.size
        else -> images.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A local copy of the reference, pointing at the same list as the field.
        val images = this.images
        when(mode){
            0 -> {
                holder as BlurredViewHolder
                val binding = holder.binding
                val item = images[position]
                binding.firstImage.apply {
                    // The marker follows item.isChecked at bind time, so a toggle shows only after
                    // the row is rebound.
                    if(item.isChecked) setImageResource(R.drawable.ic_selected)
                    else setImageResource(R.drawable.ic_unselected)
                }
                binding.secondImage.apply {
                    // The crop runs before the corners are rounded, so rounding applies to the
                    // cropped tile; toInt truncates the radius dimension to whole pixels, so 12.7
                    // becomes 12.
                    Glide.with(binding.root.context)
                        .load(item.contentUri)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                binding.root.context.resources.getDimension(
                                    R.dimen.radius__selected_item
                                ).toInt()
                            )
                        )
                        .into(this)

                    setOnClickListener(
                        ItemClickHandler(
                            1,
                            item, holder, holder.adapter
                        )
                    )
                }
            }

            else -> {
                holder as ScreenshotViewHolder
                val binding = holder.binding
                val item = images[position]
                binding.firstImage.apply {
                    // images[position] is the same element as item.
                    if(images[position].isChecked) setImageResource(R.drawable.ic_selected)
                    else setImageResource(R.drawable.ic_unselected)
                }
                binding.secondImage.apply {
                    Glide.with(binding.root.context)
                        .load(item.contentUri)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                binding.root.context.resources.getDimension(
                                    R.dimen.radius__selected_item
                                ).toInt()
                            )
                        )
                        .into(this)

                    // Tile loading matches mode 0; only the handler code differs.
                    setOnClickListener(
                        ItemClickHandler(
                            6,
                            item, holder, holder.adapter
                        )
                    )
                }
            }
        }
    }

    /**
     * The layout is the same for both modes; the holder class differs because onBindViewHolder
     * casts the holder by mode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder = when(mode){
        0 -> {
            val binding = DualImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
            BlurredViewHolder(this, binding)
        }

        else -> {
            val binding = DualImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
            ScreenshotViewHolder(this, binding)
        }
    }
}
