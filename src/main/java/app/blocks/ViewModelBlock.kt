package app.blocks

import app.databinding.ChartSummaryBinding
import app.diagnostics.StatsModel
import app.util.AppSettings
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Binds a card of the network assistant list from the StatsModel. Kind 11 is the usage chart
 * card: today's and this week's totals, and one bar per daily sample, oldest first.
 */
internal class ViewModelBlock(val model: StatsModel, val kind: Int) :
    (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        when (kind) {
            11 -> holder.bind { _ ->
                val binding = holder.binding as ChartSummaryBinding
                binding.primaryTotal.text = AppSettings.formatSize(model.usageToday.total, holder.context)
                binding.secondaryTotal.text = AppSettings.formatSize(model.usageWeek.total, holder.context)
                val entries = model.usageSamples.entries.mapIndexed { index, sample ->
                    BarEntry(index.toFloat(), sample.total.toFloat())
                }
                binding.chart.setData(BarData(BarDataSet(entries)))
            }
            else -> throw IllegalArgumentException("ViewModelBlock: unknown kind $kind")
        }
    }
}
