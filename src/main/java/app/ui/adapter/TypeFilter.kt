package app.ui.adapter

import common.Setting
import kotlin.jvm.internal.Lambda

// Tells whether an item is of the row type chosen by kind
class TypeFilter(arity: Int, @JvmField val kind: Int) : Lambda<Boolean>(arity), (Any?, List<*>, Int) -> Boolean {
    /**
     * Only the item is tested; the list and position are ignored. Any kind outside 0..12,
     * including negatives, tests for ActionRow.
     */
    override fun invoke(p1: Any?, p2: List<*>, p3: Int): Boolean {
        return when (kind) {
            0 -> p1 is HeaderRow
            1 -> p1 is FooterRow
            2 -> p1 is SectionRow
            3 -> p1 is NetworkRow
            4 -> p1 is DividerRow
            5 -> p1 is LoadingRow
            6 -> p1 is EmptyRow
            7 -> p1 is ErrorRow
            8 -> p1 is RetryRow
            9 -> p1 is ProgressRow
            10 -> p1 is ContentRow
            11 -> p1 is SpacerRow
            12 -> p1 is SpacerRow && p1.content == Setting.Privacy
            else -> p1 is ActionRow
        }
    }
}
