/*
 * One adapter serving two lists, chosen once by constructor: the DangerousAppsFragment constructor
 * sets mode 0, where list holds SelectionItem rows and extra holds a string array of descriptions,
 * and the FilesFragment constructor sets mode 1, where list holds FileItem rows and extra holds a
 * FileCategory. onCreateViewHolder inflates checkable_item or list_item and onBindViewHolder casts
 * holders and items to match the mode, so a list with the wrong element type throws
 * ClassCastException at bind. Both modes attach a CheckedChangeListener per row and restore the
 * checkbox from the item's isChecked. removeItemsNotIn expects list to be an ArrayList, as the
 * mode 0 constructor creates.
 */
package app.ui.adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.fragments.DangerousAppsFragment
import com.telmefen.abcleaner.fragments.FilesFragment
import com.bumptech.glide.Glide
import app.common.FileCategory
import app.util.AppSettings.formatSize
import app.selection.SelectionItem
import app.databinding.CheckableItemBinding
import app.databinding.ListItemBinding
import app.files.FileItem
import app.ui.ScanProgressFragment
import prefs.AppPreferences.findChildViewById as findChildView
import java.io.Serializable
import kotlin.random.Random

/**
 * Works in two modes: 0 lists dangerous apps, any other mode lists files.
 */
class FileListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    constructor(
        context: Context, callback: DangerousAppsFragment
    ) : super() {
        // Mode 0 starts with an empty mutable list, which the ArrayList casts in removeItemsNotIn
        // and getItemCount rely on.
        mode = 0
        this.callback = callback
        list = ArrayList<SelectionItem>()
        extra = context.resources.getStringArray(R.array.descriptions)
    }

    constructor(callback: FilesFragment) : super() {
        mode = 1
        this.callback = callback
        // Starts empty with Docs; callers replace list and extra to show another category, and the
        // icon choice in onBindViewHolder follows extra's ordinal.
        list = emptyList()
        extra = FileCategory.Docs
    }

    val mode: Int
    val callback: ScanProgressFragment
    /**
     * Holds SelectionItem in mode 0 and FileItem otherwise; elements are cast on bind.
     */
    var list: List<Any>
    /**
     * A string array in mode 0 and a FileCategory in mode 1; Serializable is a type both values
     * share.
     */
    var extra: Serializable

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                holder as DangerousAppViewHolder
                val item = list[position] as SelectionItem
                val binding = holder.binding
                // Rows in this mode are not clickable and lose any foreground drawable, so only
                // the checkbox reacts; View.foreground is available on every view only from API
                // 23, hence the check.
                binding.root.apply {
                    isClickable = false
                    isFocusable = false
                    setOnClickListener(null)
                    if (Build.VERSION.SDK_INT >= 23) foreground = null
                }

                Glide.with(binding.root.context)
                    .load(item.icon)
                    .into(binding.icon)
                binding.title.text = item.label


                // set description
                val descriptions = holder.adapter.extra as Array<String>
                // A fresh pick on every bind, so a row's subtitle can change when it scrolls out
                // and back.
                val random = descriptions.random()
                binding.subtitle.text = random

                // The upper bound is exclusive, so the value is 7 to 14; like the subtitle it is
                // picked again on each bind.
                val range = Random.nextInt(7, 15)
                binding.detail.text =
                    binding.root.context.getString(R.string.danger_range, range)


                binding.checkBox.apply {
                    visibility = View.VISIBLE
                    // Removing the listener before setting isChecked stops the recycled row's old
                    // listener from firing for this item's state; a listener bound to this item is
                    // attached afterwards.
                    setOnCheckedChangeListener(null)
                    isChecked = item.isChecked
                    setOnCheckedChangeListener(CheckedChangeListener(
                        item,
                        holder.adapter,
                        2))
                }
            }

            else -> {
                holder as FileViewHolder
                val item = list[position] as FileItem
                val adapter = holder.adapter
                val binding = holder.binding
                val mimeType = item.mimeType
                val name = item.name

                // The icon follows the category's ordinal: 0 to 4 set a fixed drawable, 5 picks
                // one per file, and any other ordinal sets nothing, so the view keeps the image it
                // last had.
                when ((adapter.extra as FileCategory).ordinal) {
                    0 -> binding.subtitle.apply {
                        (binding.subtitle as AppCompatImageView).setImageResource(R.drawable.ic_image)
                    }

                    1 -> binding.subtitle.apply {
                        (binding.subtitle as AppCompatImageView).setImageResource(R.drawable.ic_video)
                    }

                    2 -> binding.subtitle.apply {
                        (binding.subtitle as AppCompatImageView).setImageResource(R.drawable.ic_audio)
                    }

                    3 -> binding.subtitle.apply {
                        (binding.subtitle as AppCompatImageView).setImageResource(R.drawable.ic_extension_file)
                    }

                    4 -> binding.subtitle.apply {
                        (binding.subtitle as AppCompatImageView).setImageResource(R.drawable.ic_apk)
                    }

                    5 -> when {
                        // From API 29 ContentResolver.getTypeInfo gives a system icon for the MIME
                        // type; older versions test the prefixes in order, then the name. For
                        // example "image/png" gets ic_image, while
                        // "application/vnd.android.package-archive" on "a.apk" misses all three
                        // prefixes and gets ic_apk.
                        Build.VERSION.SDK_INT >= 29 -> binding.subtitle.apply {
                            (binding.subtitle as AppCompatImageView).setImageIcon(
                                binding.root.context.contentResolver.getTypeInfo(mimeType).icon
                            )
                        }

                        mimeType.startsWith("image") -> binding.subtitle.apply {
                            (binding.subtitle as AppCompatImageView).setImageResource(R.drawable.ic_image)
                        }

                        mimeType.startsWith("audio") -> binding.subtitle.apply {
                            (binding.subtitle as AppCompatImageView).setImageResource(R.drawable.ic_audio)
                        }

                        mimeType.startsWith("video") -> binding.subtitle.apply {
                            (binding.subtitle as AppCompatImageView).setImageResource(R.drawable.ic_video)
                        }

                        // Matches any name ending in the letters apk, with or without a dot before
                        // them.
                        name.endsWith("apk") -> binding.subtitle.apply {
                            (binding.subtitle as AppCompatImageView).setImageResource(R.drawable.ic_apk)
                        }

                        else -> binding.subtitle.apply {
                            (binding.subtitle as AppCompatImageView).setImageResource(R.drawable.ic_extension_file)
                        }
                    }

                }
                (binding.title as TextView).text = item.name
                (binding.icon as TextView).apply {
                    // In this layout the view bound as icon is a TextView and shows the item's
                    // formatted size.
                    text =
                        formatSize(item.size, binding.root.context)
                }
                (binding.checkBox as CheckBox).apply {
                    // Same detach-then-set order as mode 0, so restoring isChecked does not fire
                    // the previous item's listener.
                    setOnCheckedChangeListener(null)
                    isChecked = item.isChecked
                    setOnCheckedChangeListener(CheckedChangeListener(
                        item,
                        adapter,
                        3
                    ))
                }
                // The whole row is clickable in this mode, unlike mode 0.
                binding.root.setOnClickListener(
                    ItemClickHandler(
                        4,
                        item,
                        holder,
                        adapter
                    )
                )
            }
        }
    }

    /**
     * Removes each element of the adapter's list that the given list does not contain, comparing
     * with equals, and calls notifyItemRemoved for its index. A removal shifts later indices, so
     * the scan restarts from the start through recursion and the loop breaks; recursion depth
     * equals the number of removals. With [A, B, C] and a given list of [B], A is removed at 0,
     * then C at 1.
     */
    fun removeItemsNotIn(list: List<Any>) {
        val items = this.list as ArrayList<Any>
        val iterator = items.indices
        for (i in iterator) {
            if (!list.contains(items[i])) {
                items.removeAt(i)
                notifyItemRemoved(i)
                // try again
                removeItemsNotIn(list)
                break
            }
        }
    }

    override fun getItemCount() = when (mode) {
        // This cast requires list to be an ArrayList, as the mode 0 constructor sets it.
        0 -> (list as ArrayList<SelectionItem>).size

        else -> list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.checkable_item,
                    parent, false
                )
                // id of the child view looked up last, reported if it is missing
                var id = 2131362139
                // Same chain as the file mode: id advances before each lookup, so the exception
                // names the first child id that was not found.
                val box = findChildView(2131362139, view) as CheckBox?
                if (box != null) {
                    id = 2131362570
                    val icon = findChildView(2131362570, view) as ImageView?
                    if (icon != null) {
                        id = 2131363243
                        val firstText = findChildView(2131363243, view) as TextView?
                        if (firstText != null) {
                            id = 2131363255
                            val secondText = findChildView(2131363255, view) as TextView?
                            if (secondText != null) {
                                id = 2131363298
                                val thirdText = findChildView(2131363298, view) as TextView?
                                if (thirdText != null) {
                                    // The root must be a LinearLayoutCompat here, while the file
                                    // layout's root must be a ConstraintLayout.
                                    val binding = CheckableItemBinding(
                                        view as LinearLayoutCompat, box, icon, firstText, secondText,
                                        thirdText, 0
                                    )
                                    return DangerousAppViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item, parent, false)
                var id = 2131362139
                val box = findChildView(2131362139, view) as CheckBox?
                if (box != null) {
                    id = 2131362564
                    val icon = findChildView(2131362564, view) as AppCompatImageView?
                    if (icon != null) {
                        id = 2131363271
                        val firstText = findChildView(2131363271, view) as TextView?
                        if (firstText != null) {
                            id = 2131363297
                            val secondText = findChildView(2131363297, view) as TextView?
                            if (secondText != null) {
                                val binding = ListItemBinding(
                                    view as ConstraintLayout, box, icon, firstText, secondText, 6
                                )
                                return FileViewHolder(this, binding)
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
