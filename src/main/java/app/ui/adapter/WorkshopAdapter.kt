/*
 * Shows one category enum as image-and-title rows: variant 0 lists tool categories, 1 file
 * categories and 2 media categories. Item lookup, holder creation and binding each switch on the
 * same variant, so the holder a row gets matches the enum its items are cast to. Each row's tap
 * goes to a ViewClickHandler that carries a code for the variant, the holder's adapter and the
 * category tapped.
 */
package app.ui.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ImageTextBinding
import app.ui.ViewClickHandler

import com.telmefen.abcleaner.fragments.WorkshopFragment

import app.common.FileCategory
import app.common.MediaCategory
import app.common.ToolCategory

class WorkshopAdapter(
    val fragment: WorkshopFragment,
    private val variant: Int // selects the item list, view holder and click action
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = when (variant) {
        0 -> ToolCategory.entries
        // Variant 1 lists FileCategory entries whatever the SDK level.
        1 -> if (Build.VERSION.SDK_INT < 33) FileCategory.entries else FileCategory.entries
        2 -> MediaCategory.entries
        else -> ToolCategory.entries
    }

    override fun getItemCount(): Int = when (variant) {
        0 -> items.size
        1 -> items.size
        else -> items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (variant) {
            // Click codes differ by variant, 5 for tools, 7 for files and 10 for media, so the
            // handler can tell which kind of category was tapped.
            0 -> { val h = holder as ToolCategoryHolder; val item = items[position] as ToolCategory; h.binding.run { (image as ImageView).setImageResource(item.iconRes); title.setText(item.titleRes); (root as LinearLayoutCompat).setOnClickListener(ViewClickHandler(5, h.adapter, item)) } }
            1 -> { val h = holder as FileCategoryHolder; val item = items[position] as FileCategory; h.binding.run { (image as ImageView).setImageResource(item.iconRes); title.setText(item.titleRes); (root as LinearLayoutCompat).setOnClickListener(ViewClickHandler(7, h.adapter, item)) } }
            else -> { val h = holder as MediaCategoryHolder; val item = items[position] as MediaCategory; h.binding.run { (image as ImageView).setImageResource(item.iconRes); title.setText(item.titleRes); (root as LinearLayoutCompat).setOnClickListener(ViewClickHandler(10, h.adapter, item)) } }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (variant) {
            // Each variant inflates the same ImageTextBinding layout; only the holder class
            // differs, and onBindViewHolder casts back to that class.
            0 -> ToolCategoryHolder(this, ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent))
            1 -> FileCategoryHolder(this, ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent))
            else -> MediaCategoryHolder(this, ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
    }
}
