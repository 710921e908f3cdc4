/*
 * Shows string pairs in a RecyclerView, one two-text row per pair. setItems replaces the list and
 * redraws, onCreateViewHolder inflates the row and builds its binding from two required text
 * views, and onBindViewHolder writes a pair's first value to the primary text and its second value
 * to the secondary text.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.abcleaner.R
import app.databinding.TwoTextBinding
import prefs.AppPreferences as ViewFinder

class InfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items: List<Pair<String, String>> = emptyList()

    fun setItems(newItems: List<Pair<String, String>>) {
        this.items = newItems
        // Every row is redrawn, because no finer-grained change is worked out.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns an InfoViewHolder.
        val binding = (holder as InfoViewHolder).binding
        val info = items[position]
        binding.primaryText.text = info.first
        binding.secondaryText.text = info.second
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.two_text, parent, false)
        // Id of the first child view that could not be found
        var missingId = 2131363271
        // The two lookups run in order, and a null from either one skips straight to the throw.
        val labelText = ViewFinder.findChildViewById(2131363271, view) as TextView?
        if (labelText != null) {
            missingId = 2131363318
            val valueText = ViewFinder.findChildViewById(2131363318, view) as TextView?
            if (valueText != null) {
                val binding = TwoTextBinding(view as LinearLayoutCompat, labelText, valueText, 0)
                return InfoViewHolder(binding)
            }
        }
        // This is reached only when a lookup failed; the name of missingId makes the error
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
