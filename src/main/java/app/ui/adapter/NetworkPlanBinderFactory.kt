/*
 * Supplies the bind step for two adapter-delegate rows on the network assistant screen, chosen by
 * kind. Kind 0 fills an app usage list with the model's total and its weekly or monthly entries.
 * Any other kind shows the remaining plan allowance, the days until the period ends and a usage
 * bar. The plan limit is read from AppPreferences on every bind.
 */
package app.ui.adapter

import app.util.AppSettings
import prefs.AppPreferences
import app.databinding.ListWithTitlesBinding
import app.databinding.ProgressDetailBinding
import app.diagnostics.StatsModel
import app.ui.NetworkAssistantClickListener
import com.telmefen.abcleaner.fragments.NetworkAssistantFragment
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar

internal class NetworkPlanBinderFactory(
    val model: StatsModel,
    val fragment: NetworkAssistantFragment,
    val kind: Int
) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {

    /**
     * Invoking the factory only registers a bind block on the holder; that block runs each time
     * the delegate binds an item.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        when (kind) {
            0 -> holder.bind { _ ->
                val binding = holder.binding as ListWithTitlesBinding
                if (model.isWeekly) {
                    binding.titleView.setText(2132017559)
                } else {
                    binding.titleView.setText(2132017945)
                }
                // The row item's own adapter receives model.usage as the total that each app's
                // share is measured against.
                val adapter = (holder.item as AppUsageRow).adapter
                adapter.setData(
                    model.usage,
                    if (model.isWeekly) model.weeklyUsage else model.monthlyUsage,
                )
                (binding as ListWithTitlesBinding).recycler.adapter =
                    (holder.item as AppUsageRow).adapter
                binding.titleView.setOnClickListener(
                    NetworkAssistantClickListener(fragment, 2)
                )
                binding.addButton.setOnClickListener(
                    NetworkAssistantClickListener(fragment, 3)
                )
            }
            else -> holder.bind { _ ->
                val binding = holder.binding as ProgressDetailBinding
                // The remaining allowance is the stored limit minus the period total, floored at
                // zero: with a limit of 5,000 and 7,000 used, it shows 0.
                val remaining = kotlin.run {
                    val sp = AppPreferences.get().sharedPreferences
                    kotlin.math.max(
                        0L,
                        sp.getLong("KEY_NETWORK_PLAN_LIMIT_BYTES", 0L) - model.totalBytes(),
                    )
                }
                binding.usedView.text =
                    AppSettings.formatSize(remaining, holder.context)
                val endDate = model.periodEnd
                val today = Calendar.getInstance()
                // Days are counted between dates built from year and day of year, so the time of
                // day is ignored. Today on day 100 with an end on day 130 of the same year gives
                // 30.
                val daysLeft = ChronoUnit.DAYS.between(
                    LocalDate.ofYearDay(today[Calendar.YEAR], today[Calendar.DAY_OF_YEAR]),
                    LocalDate.ofYearDay(endDate[Calendar.YEAR], endDate[Calendar.DAY_OF_YEAR]),
                )
                binding.daysView.text = daysLeft.toInt().toString()
                // A zero limit is treated as 1 and the result is capped at 100: 300 of 1,000 gives
                // 30, while any nonzero use under a zero limit gives 100.
                val progress = (model.totalBytes() * 100L).let { numerator ->
                    val sp = AppPreferences.get().sharedPreferences
                    val limit = sp.getLong("KEY_NETWORK_PLAN_LIMIT_BYTES", 0L)
                    numerator / if (limit == 0L) 1L else limit
                }
                binding.progressBar.progress = progress.coerceAtMost(100L).toInt()
                binding.changeButton.setOnClickListener(
                    NetworkAssistantClickListener(fragment, 4)
                )
            }
        }
    }
}
