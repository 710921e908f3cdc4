/*
 * Rounded-rectangle indicator shape: a fill colour and RoundedRectItemSize plus stroke width and
 * stroke colour, all printed by toString.
 */
package ui.indicator

import db.IndicatorShape

data class RoundedRectShape(
    override val color: Int,
    override val itemSize: RoundedRectItemSize,
    val strokeWidth: Float,
    val strokeColor: Int
) : IndicatorShape() {

    override fun toString(): String =
        "RoundedRect(color=$color, itemSize=$itemSize, strokeWidth=$strokeWidth, strokeColor=$strokeColor)"

}
