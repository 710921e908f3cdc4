/*
 * Tests an item against the row class selected by kind, so shared instances can act as
 * per-row-type predicates; only the item is examined, and the list and index arguments are
 * ignored.
 */
package app.ui.adapter

import common.Setting
import kotlin.jvm.internal.Lambda

// Tells whether an item is of the row type chosen by kind
class TypeFilter(arity: Int, @JvmField val kind: Int) : Lambda<Boolean>(arity), (Any?, List<*>, Int) -> Boolean {
    override fun invoke(p1: Any?, p2: List<*>, p3: Int): Boolean {
        return when (kind) {
            0 -> p1 is HeaderRow
            1 -> p1 is FilesWorkshopRow
            2 -> p1 is SystemMonitorRow
            3 -> p1 is NetworkHelperRow
            4 -> p1 is ImagesWorkshopRow
            5 -> p1 is ProtectionRow
            6 -> p1 is AppUsageRow
            7 -> p1 is UsageChartRow
            8 -> p1 is PlanRow
            9 -> p1 is NoPlanRow
            10 -> p1 is ContentRow
            11 -> p1 is SpacerRow
            // Kind 12 matches only spacers whose content equals Setting.Privacy, so each such item
            // also matches kind 11; kinds 13 and above and negatives test for ActionRow.
            12 -> p1 is SpacerRow && p1.content == Setting.Privacy
            else -> p1 is ActionRow
        }
    }
}
