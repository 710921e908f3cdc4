/*
 * Shows scan results as an expandable list with one group for each ItemType entry, in enum order.
 * The children of each group come from one of three public lists that the owner fills: virusItems,
 * dangerousItems and riskItems. Counts are read from those lists on every call, so after a list
 * changes the adapter must be told to refresh before the counts and the bound rows agree again.
 * Virus and dangerous rows show a checkbox that writes its state back to the item. Privacy rows
 * hide the checkbox and react to a tap on the whole row. Both holders are built by looking up
 * child views by id, and they throw if any of those views is absent.
 */
package app.ui.adapter

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import app.databinding.CheckableItemBinding
import app.databinding.FrameImageTextBinding
import app.ui.ViewClickHandler

import com.telmefen.abcleaner.fragments.AntivirusFragment
import com.bumptech.glide.Glide

import pokercc.android.expandablerecyclerview.ExpandableAdapter
import pokercc.android.expandablerecyclerview.ExpandableAdapter.ViewHolder as ViewHolderBase

import model.ItemType

import app.antivirus.VirusItem
import app.selection.SelectionItem

import prefs.AppPreferences as ViewFinder

import java.util.ArrayList

import kotlin.random.Random

class AntivirusAdapter(context: Context, val fragment: AntivirusFragment) : ExpandableAdapter<ViewHolderBase>() {
    /**
     * Group positions index this list, so the enum's declaration order sets the group order and
     * maps each section number passed to the child callbacks.
     */
    private val items = ItemType.entries

    val virusItems = ArrayList<VirusItem>()

    val dangerousItems = ArrayList<SelectionItem>()

    val riskItems = ArrayList<PackageInfo>()
    /**
     * Used to load app labels; the bind code reaches it through the holder's adapter, which
     * onCreateChildViewHolder built with this instance.
     */
    private val packageManager = context.packageManager

    /**
     * The when must name every ItemType, so a new enum entry needs a branch here and in both bind
     * methods. For example, if two viruses were found, the Viruses group reports 2 children.
     */
    override fun getChildCount(position: Int): Int {
        return when (items[position]) {
            ItemType.Viruses -> virusItems.size

            ItemType.Dangerous -> dangerousItems.size

            ItemType.Privacy -> riskItems.size
        }
    }

    override fun getGroupCount(): Int {
        return items.size
    }

    override fun onBindChildViewHolder(
        holder: ViewHolderBase,
        section: Int,
        position: Int,
        payloads: List<Any?>
    ) {
        // The cast holds because onCreateChildViewHolder only ever returns SectionHolder, whatever
        // the group.
        val h = holder as SectionHolder
        val type = items[section]
        val adapter = h.adapter
        val binding = h.binding
        when (type) {
            ItemType.Viruses -> {
                val item = virusItems[position]
                // Holders are recycled across groups, so this branch clears the clickability,
                // click listener and foreground that a privacy row may have set earlier.
                binding.root.isClickable = false
                binding.root.isFocusable = false
                binding.root.setOnClickListener(null)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.root.foreground = null
                }
                Glide.with(binding.root.context).load(item.packageInfo.applicationInfo).into(binding.icon)
                // The title prefers the scan result's malware name and falls back to the app
                // label; the !! throws if the package has no applicationInfo.
                binding.title.text = item.scanResult.malwareName ?: item.packageInfo.applicationInfo!!.loadLabel(adapter.packageManager).toString()
                binding.subtitle.text = item.subtitle
                binding.detail.isVisible = true
                binding.detail.text = item.virusType
                binding.checkBox.isVisible = true
                // The old listener is removed before isChecked is set, so restoring a recycled
                // row's state does not flip whichever item that row showed before. A new listener
                // for this item is attached afterwards, with 0 where dangerous rows pass 1.
                binding.checkBox.setOnCheckedChangeListener(null)
                binding.checkBox.isChecked = item.isChecked
                binding.checkBox.setOnCheckedChangeListener(CheckedChangeListener(item, adapter, 0))
            }
            ItemType.Dangerous -> {
                val item = dangerousItems[position]
                binding.root.isClickable = false
                binding.root.isFocusable = false
                binding.root.setOnClickListener(null)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.root.foreground = null
                }
                Glide.with(binding.root.context).load(item.icon).into(binding.icon)
                binding.title.text = item.label
                binding.subtitle.text = item.subtitle
                binding.detail.isVisible = true
                // The string resource is formatted with Random.nextInt(7, 15), a value from 7 to
                // 14 because the upper bound is exclusive, so the number can change on every
                // rebind of the same item.
                binding.detail.text = binding.root.context.getString(2132017441, Random.nextInt(7, 15))
                binding.checkBox.isVisible = true
                binding.checkBox.setOnCheckedChangeListener(null)
                binding.checkBox.isChecked = item.isChecked
                binding.checkBox.setOnCheckedChangeListener(CheckedChangeListener(item, adapter, 1))
            }
            ItemType.Privacy -> {
                val item = riskItems[position]
                // Privacy rows are the only clickable rows. On API 23 and up they get the theme's
                // selectableItemBackground as their foreground, and a tap is handled by a
                // ViewClickHandler with code 4 for this PackageInfo.
                binding.root.isClickable = true
                binding.root.isFocusable = true
                val outValue = TypedValue()
                binding.root.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.root.foreground = ResourcesCompat.getDrawable(binding.root.context.resources, outValue.resourceId, binding.root.context.theme)
                }
                Glide.with(binding.root.context).load(item.applicationInfo).into(binding.icon)
                binding.title.text = item.applicationInfo!!.loadLabel(adapter.packageManager).toString()
                binding.subtitle.text = item.packageName
                // Hiding these views is undone by the other branches, which set the detail and the
                // checkbox visible again when a recycled row is reused.
                binding.detail.isGone = true
                binding.checkBox.isGone = true
                binding.root.setOnClickListener(ViewClickHandler(4, adapter, item))
            }
        }
    }

    override fun onBindGroupViewHolder(holder: ViewHolderBase, position: Int, expand: Boolean, payloads: List<Any?>) {
        // The cast holds because onCreateGroupViewHolder only returns FrameHolder.
        val h = holder as FrameHolder
        val adapter = h.adapter
        val item = adapter.items[position]
        val binding = h.binding
        binding.title.setText(item.title)
        when (item) {
            ItemType.Viruses -> {
                // An empty group keeps its image INVISIBLE rather than GONE, so the view still
                // takes its space in the layout.
                binding.image.visibility = if (adapter.virusItems.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
            ItemType.Dangerous -> {
                binding.image.visibility = if (adapter.dangerousItems.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
            ItemType.Privacy -> {
                binding.image.visibility = if (adapter.riskItems.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val view = LayoutInflater.from(parent.context).inflate(2131558687, parent, false)
        // Id of the first child view that could not be found
        var missingId = 2131362139
        // Each lookup is preceded by setting missingId to the id about to be searched, so an early
        // exit from the nesting reports exactly the view that was not found.
        val checkBox = ViewFinder.findChildViewById(2131362139, view) as CheckBox?
        if (checkBox != null) {
            missingId = 2131362570
            val icon = ViewFinder.findChildViewById(2131362570, view) as ImageView?
            if (icon != null) {
                missingId = 2131363321
                val title = ViewFinder.findChildViewById(2131363321, view) as TextView?
                if (title != null) {
                    missingId = 2131363322
                    val subtitle = ViewFinder.findChildViewById(2131363322, view) as TextView?
                    if (subtitle != null) {
                        missingId = 2131363323
                        val detail = ViewFinder.findChildViewById(2131363323, view) as TextView?
                        if (detail != null) {
                            // The binding is built only when all five views exist; the root cast
                            // throws ClassCastException if the inflated layout has a different
                            // root type.
                            val binding = CheckableItemBinding(view as LinearLayoutCompat, checkBox, icon, title, subtitle, detail, 1)
                            return SectionHolder(this, binding)
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val view = LayoutInflater.from(parent.context).inflate(2131558688, parent, false)
        // Id of the first child view that could not be found
        var missingId = 2131362552
        // Same pattern as the child holder, with two views: missingId moves to the title id only
        // after the image has been found.
        val image = ViewFinder.findChildViewById(2131362552, view) as ImageView?
        if (image != null) {
            missingId = 2131363247
            val title = ViewFinder.findChildViewById(2131363247, view) as TextView?
            if (title != null) {
                val binding = FrameImageTextBinding(view as FrameLayout, image, title, 1)
                return FrameHolder(this, binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The rotation is absolute, 90° when expand is true and 0° otherwise. Repeated calls with the
     * same flag leave the arrow where it is.
     */
    override fun onGroupViewHolderExpandChange(holder: ViewHolderBase, position: Int, duration: Long, expand: Boolean) {
        // The holder is always a FrameHolder here, since group holders come only from
        // onCreateGroupViewHolder.
        val h = holder as FrameHolder
        h.binding.image.animate().setDuration(duration).rotation(if (expand) 90f else 0f).start()
    }
}
