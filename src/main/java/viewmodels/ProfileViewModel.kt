package viewmodels

import android.content.Context
import android.os.Parcelable
import android.text.format.Formatter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.diagnostics.StorageSummaryCoroutine
import app.tools.CleanerTool
import app.ui.adapter.MultiCallback
import com.github.mikephil.charting.data.PieEntry
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.telmefen.abcleaner.data.entities.StorageSavedEvent

/**
 * The profile screen's "storage saved" report (activity-scoped): the bytes the cleaning tools freed
 * in the last 10 days ([last10]) and in all time ([allTime]), one pie entry per tool, read from the
 * repository's storageSaved events. Both lists start empty, so a card bound before the load shows
 * an empty pie. Callers name the two lists also tenDayEntries/otherEntries (the pie cards) and
 * profileLiveData/statsLiveData (the screen's observers).
 */
class ProfileViewModel : ViewModel() {

    /** The profile list's scroll state, kept while its view is destroyed and made again. */
    var savedState: Parcelable? = null

    val last10 = MutableLiveData<List<PieEntry>>(emptyList())
    val allTime = MutableLiveData<List<PieEntry>>(emptyList())

    val tenDayEntries: LiveData<List<PieEntry>> get() = last10
    val otherEntries: LiveData<List<PieEntry>> get() = allTime
    val profileLiveData: LiveData<List<PieEntry>> get() = last10
    val statsLiveData: LiveData<List<PieEntry>> get() = allTime

    /** Loads both reports from the repository (blocking database reads: call it off the main thread). */
    suspend fun loadProfile(context: Context) {
        StorageSummaryCoroutine(this, context)
    }

    /**
     * Sums the bytes saved per cleaning tool, in the tools' order, leaving out tools that saved
     * nothing. Each entry is labelled with the tool and the size it freed.
     */
    fun getAggregatedEvents(context: Context, events: List<StorageSavedEvent>): List<PieEntry> =
        CleanerTool.entries.mapNotNull { tool ->
            val bytes = events.filter { it.workName == tool }.sumOf { it.bytesSaved }
            if (bytes > 0) PieEntry(bytes.toFloat(), tool.name + " " + Formatter.formatShortFileSize(context, bytes)) else null
        }

    /** Row initializer of the profile's pie cards: binds the card's period and pie on every bind. */
    fun invalidate(holder: AdapterDelegateViewBindingViewHolder<Any, ViewBinding>) {
        holder.bind(MultiCallback(0, holder, this))
    }
}
