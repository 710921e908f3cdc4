/*
 * Bundles three unrelated one-argument callbacks into one function object, chosen by kind. Kind 0
 * ignores its argument and rebuilds the pie chart in a delegate row from the view model's entries
 * for that row's period. Kind 1 passes a variable's value to a listener only when it differs from
 * the last value kept in a shared Ref. Any other kind calls a fallback for a variable whose name
 * has no non-null entry in a map.
 */
package app.ui.adapter

import androidx.appcompat.widget.j1_2
import androidx.core.content.ContextCompat

import app.databinding.PieChartBinding
import viewmodels.ProfileViewModel as ReportViewModel

import com.github.mikephil.charting.data.BaseDataSet as DataSetBase
import com.github.mikephil.charting.data.PieData as PieChartData
import com.github.mikephil.charting.data.PieDataSet as PieEntrySet

import com.github.mikephil.charting.utils.Utils as ChartUtils

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as DelegateViewHolder

import com.github.mikephil.charting.formatter.DefaultValueFormatter as ChartValueFormatter

import listeners.ValueListener

import core.ReportPeriod

import variables.VariableBase

import kotlin.jvm.internal.Ref

class MultiCallback(
    val kind: Int, // 0 = pie chart update, 1 = change notification, other = callback for keys missing from the map
    val target: Any?,
    val extra: Any?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val row = target as DelegateViewHolder<*, *>
                val content = row.item as ContentRow
                (row.binding as PieChartBinding).title.setText(content.period.title)
                val period = (row.item as ContentRow).period
                val s = extra as ReportViewModel
                // The ten-day period reads tenDayEntries and every other period reads
                // otherEntries; the !! throws while the chosen value is still null.
                PieEntrySet(if (period == ReportPeriod.Report10Days) s.tenDayEntries.value!! else s.otherEntries.value!!, null)
                    .apply {
                        // Slice values are not drawn, and the four color resources are set in
                        // slice order with 4 dp gaps converted to pixels.
                        setDrawValues(false)
                        sliceSpace = ChartUtils.convertDpToPixel(4f)
                        colors = listOf(
                            ContextCompat.getColor(row.context, 2131099678),
                            ContextCompat.getColor(row.context, 2131099673),
                            ContextCompat.getColor(row.context, 2131099674),
                            ContextCompat.getColor(row.context, 2131099676))
                    }.let { pie ->
                        PieChartData(pie)
                    }.let { pieData ->
                        val formatter = ChartValueFormatter(0)
                        // These passes visit each data set, here only the one built above. The
                        // value colors are cleared before -1, opaque white as an ARGB int, is
                        // added, so white is left as the only value color.
                        pieData.dataSets.forEach { ds -> (ds as DataSetBase).valueFormatter = formatter }
                        pieData.dataSets.forEach { ds -> (ds as DataSetBase).valueTextSize = ChartUtils.convertDpToPixel(14f) }
                        pieData.dataSets.forEach { ds -> (ds as DataSetBase).valueColors.clear() }
                        pieData.dataSets.forEach { ds -> (ds as DataSetBase).valueColors.add(-1) }
                        (row.binding as PieChartBinding).let { pb ->
                            pb.chart.setData(pieData)
                            // invalidate() after setData is needed so the chart redraws with the new
                            // data.
                            pb.chart.invalidate()
                        }
                    }
            }
            1 -> {
                val v = p1 as VariableBase
                val new = v.value ?: null
                val ref = target as Ref.ObjectRef<Any?>
                // The != test uses equals, so a value that is equal but a different object does
                // not notify, and a null value against a null Ref stays silent. The Ref is updated
                // before the listener runs, so the listener sees the stored value already changed.
                if (ref.element != new) { ref.element = new; (extra as ValueListener).onValueChanged(new) }
            }
            else -> {
                val variable = p1 as VariableBase
                val map = (target as j1_2).c as LinkedHashMap<Any?, Any?>
                // A name that is absent and a name mapped to null both read as null here, so the
                // fallback runs in either case.
                if (map[variable.name] == null) {
                    (extra as (Any?) -> Any?).invoke(variable)
                }
            }
        }
    }
}
