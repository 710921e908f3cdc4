/*
 * Lists per-app network usage rows, each with an icon, the app name, its formatted byte count and
 * a bar showing its share of a total. setData swaps in the total and the list together and then
 * redraws every row. On creation each row view is checked for all four children, and at bind time
 * each row reads the adapter's current total through its holder.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.AppSettings
import prefs.AppPreferences
import app.databinding.ListItemBinding
import app.network.UsageEntry
import com.bumptech.glide.Glide

class NetworkAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the denominator for each row's share; when it is zero, every bar stays empty.
     */
    var totalBytes: Long = 0
    var items: List<UsageEntry> = emptyList()

    fun setData(totalBytes: Long, items: List<UsageEntry>) {
        this.totalBytes = totalBytes
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558654, parent, false)
        // Tracks the id of the first required child view that could not be found
        var missingId = 2131362555
        val icon = AppPreferences.findChildViewById(2131362555, view) as ImageView?
        if (icon != null) {
            // missingId is moved forward before each lookup, so the exception names the first
            // child that is absent.
            missingId = 2131362976
            val progressBar = AppPreferences.findChildViewById(2131362976, view) as ProgressBar?
            if (progressBar != null) {
                missingId = 2131363250
                val firstText = AppPreferences.findChildViewById(2131363250, view) as TextView?
                if (firstText != null) {
                    missingId = 2131363271
                    val secondText = AppPreferences.findChildViewById(2131363271, view) as TextView?
                    if (secondText != null) {
                        val binding = ListItemBinding(
                            view as ConstraintLayout,
                            icon,
                            progressBar,
                            firstText,
                            secondText
                        )
                        return NetworkAppViewHolder(this, binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NetworkAppViewHolder).apply {
            // The progress value is the app's share of totalBytes as a whole percentage,
            // truncated: 250 of 1,000 bytes gives 25, and 1 of 3 gives 33. A zero total gives 0
            // instead of dividing.
            val app = items[position]
            val context = itemView.context
            // Glide loads the icon from the entry's iconUrl, tied to the item view's context.
            Glide.with(context).load(app.iconUrl).into(binding.icon as ImageView)
            (binding.subtitle as TextView).text = app.name
            (binding.title as TextView).text = AppSettings.formatSize(app.totalBytes(), context)
            (binding.checkBox as ProgressBar).setProgress(
                if (adapter.totalBytes == 0L) 0
                else (app.totalBytes() * 100 / adapter.totalBytes).toInt()
            )
        }
    }
}
