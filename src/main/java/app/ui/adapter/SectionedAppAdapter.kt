/*
 * Shows applications in two expandable groups: group 0 lists items under the third_party title and
 * group 1 lists otherItems under the system title. Group rows come from frame_image_text and child
 * rows from image_pair, each built by looking up child views by id and throwing if one is missing.
 * Each child row shows the app's image and label plus a button whose icon depends on whether the
 * view model whitelists the app; clicks go to a ViewClickHandler with the adapter and the app.
 * Header images rotate between 0 and 90 degrees as groups expand and collapse.
 */
package app.ui.adapter

import android.content.pm.ApplicationInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.telmefen.abcleaner.R
import com.bumptech.glide.Glide
import app.databinding.FrameImageTextBinding
import app.databinding.ImagePairBinding
import pokercc.android.expandablerecyclerview.ExpandableAdapter
import pokercc.android.expandablerecyclerview.ExpandableAdapter.ViewHolder as ViewHolderBase
import app.ui.ViewClickHandler
import prefs.AppPreferences.findChildViewById as findChildView
import app.diagnostics.AppListViewModel

internal class SectionedAppAdapter(
    val model: AppListViewModel,
) : ExpandableAdapter<ViewHolderBase>() {

    var items: List<ApplicationInfo> = emptyList()

    /**
     * Starts as the same empty list as items; reassigning items later does not change it, so each
     * section's list has to be set on its own.
     */
    var otherItems = items

    init {
        // both sections start expanded
        for (i in 0..1)
            expandGroup(i, false)
        notifyDataSetChanged()
    }

    override fun getGroupCount() = 2

    /**
     * Any section other than 0 reads otherItems; with a group count of 2 that is only section 1.
     */
    override fun getChildCount(section: Int) =
        if (section == 0) items.size
        else otherItems.size

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.frame_image_text, parent, false)
        // id advances before each lookup, so the exception reports the first missing view.
        var id = 2131362552
        val arrow = findChildView(2131362552, view) as ImageView?
        if (arrow != null) {
            id = 2131363302
            val title = findChildView(2131363302, view) as TextView?
            if (title != null) {
                val binding = FrameImageTextBinding(view as FrameLayout, arrow, title, 0)
                return HeaderViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.image_pair, parent, false)
        var id = 2131362555
        val icon = findChildView(2131362555, view) as ImageView?
        if (icon != null) {
            id = 2131362567
            val toggle = findChildView(2131362567, view) as ImageView?
            if (toggle != null) {
                id = 2131363271
                val label = findChildView(2131363271, view) as TextView?
                if (label != null) {
                    val binding = ImagePairBinding(view as LinearLayoutCompat, icon, toggle, label, 1)
                    return RowViewHolder(this, binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindGroupViewHolder(holder: ViewHolderBase, section: Int, expand: Boolean, payloads: List<Any>) {
        holder as HeaderViewHolder
        // The title comes from the section alone; the expand flag and payloads are not used here.
        holder.binding.title.setText(if (section == 0) R.string.third_party else R.string.system)
    }

    override fun onBindChildViewHolder(
        holder: ViewHolderBase,
        section: Int,
        position: Int,
        payloads: List<Any>
    ) {
        holder as RowViewHolder
        // Uses the same section split as getChildCount, so position falls within the chosen list.
        val item = if (section == 0) items[position] else otherItems[position]
        Glide.with(holder.itemView.context)
            .load(item)
            .into(holder.binding.firstImage)
        // loadLabel asks the PackageManager for the app's label and falls back to the package name
        // if there is none.
        holder.binding.label.text = item.loadLabel(holder.binding.root.context.packageManager)

        val adapter = holder.adapter
        holder.binding.secondImage.apply {
            // The icon is read from the model at bind time, so after a toggle it changes only once
            // the row is rebound.
            val icon = if (adapter.model.isWhiteListed(item)) R.drawable.ic_remove else R.drawable.ic_add
            setImageResource(icon)
            setOnClickListener(ViewClickHandler(16, adapter, item))
        }
    }

    override fun onGroupViewHolderExpandChange(holder: ViewHolderBase, section: Int, duration: Long, expand: Boolean) {
        holder as HeaderViewHolder
        // Rotation is absolute, 90 when expanded and 0 when collapsed, so a repeated call with the
        // same flag leaves the image where it is; the animation uses the duration passed in.
        holder.binding.image.animate().setDuration(duration).rotation(if (expand) 90f else 0f)
            .start()
    }
}
