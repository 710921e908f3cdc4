/*
 * Shows installed apps in a RecyclerView, one row per AppItem in apps, each with an image loaded
 * by Glide, a caption and a second line whose content depends on showArrow. Rows come from the
 * mixed_list layout by looking up five child views by id, and creation throws if one of them is
 * missing. onBindViewHolder reads the flag through the holder's adapter, which onCreateViewHolder
 * sets to this instance. setCompleteState prunes apps the PackageManager no longer knows, so it
 * must run after apps is assigned and while the callback fragment still has a context.
 */
package app.ui.adapter

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.applist.AppItem
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.fragments.AppManagerFragment
import com.bumptech.glide.Glide
import app.util.AppSettings.formatSize
import app.databinding.MixedListBinding
import app.ui.ViewClickHandler
import prefs.AppPreferences.findChildViewById as findChildView
import java.io.File

class AppManagerAdapter(
    val callback: AppManagerFragment,
    val showArrow: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale by callers and by setCompleteState; getItemCount and onBindViewHolder
     * read it directly, so a new list needs a notify call before it shows.
     */
    var apps: List<AppItem> = emptyList()

    override fun getItemCount() = apps.size

    /**
     * Uninstaller mode: once an uninstall has finished with the app removed (complete is true),
     * drops the apps that are no longer installed and redraws the list.
     */
    fun setCompleteState(complete: Boolean?) {
        if (complete != true) return
        // requireContext throws if the callback fragment is not attached, so this must not run
        // once the fragment is detached.
        val packageManager = callback.requireContext().packageManager
        // getApplicationInfo throws NameNotFoundException for a package that is not installed, so
        // an app stays only if the lookup succeeds; of three apps where one was just removed, two
        // remain.
        apps = apps.filter { app ->
            try {
                packageManager.getApplicationInfo(app.packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
        // A full refresh, since filtering can drop rows at any positions.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AppViewHolder
        val item = apps[position]
        val context = holder.itemView.context
        val binding = holder.binding
        Glide.with(context)
            .load(item.info)
            .into(binding.avatar as ImageView)
        (binding.caption as TextView).text = item.label

        val adapter = holder.adapter
        // With showArrow true the header image is shown and the label gets the item's subtitle;
        // otherwise the divider is shown and the label gets the formatted byte size of the file at
        // publicSourceDir, which File.length reports as 0 if that file is missing.
        if (adapter.showArrow) {
            (binding.header as ImageView).visibility = View.VISIBLE
            (binding.divider as ImageView).visibility = View.GONE
            (binding.label as TextView).text = item.subtitle
        } else {
            (binding.header as ImageView).visibility = View.GONE
            (binding.divider as ImageView).visibility = View.VISIBLE
            (binding.label as TextView).text = formatSize(File(item.info.publicSourceDir).length(), context)
        }

        (binding.root as LinearLayoutCompat).setOnClickListener(ViewClickHandler(6, adapter, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.mixed_list, parent, false)
        // id of the child view looked up last, reported if it is missing
        var id = 2131362552
        // Each lookup runs only if the previous view was found, and id is advanced before it, so
        // on failure id names the first missing view: if the arrow and icon exist but the third
        // lookup returns null, the message reports that third id.
        val arrow = findChildView(2131362552, view) as ImageView?
        if (arrow != null) {
            id = 2131362555
            val icon = findChildView(2131362555, view) as ImageView?
            if (icon != null) {
                id = 2131362569
                val trash = findChildView(2131362569, view) as ImageView?
                if (trash != null) {
                    id = 2131363305
                    val detailText = findChildView(2131363305, view) as TextView?
                    if (detailText != null) {
                        id = 2131363313
                        val nameText = findChildView(2131363313, view) as TextView?
                        if (nameText != null) {
                            // The inflated root must be a LinearLayoutCompat or this cast throws.
                            val binding = MixedListBinding(
                                view as LinearLayoutCompat, arrow, icon, detailText, nameText, trash, 4
                            )
                            return AppViewHolder(this, binding)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
