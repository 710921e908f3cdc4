/*
 * Groups an animation code with active, inactive and minimum dot shapes and their placement;
 * toString names the code, so any value outside 1 to 3, such as 0, prints the literal text null.
 */
package ui.indicator

import db.IndicatorShape

data class ShapeStyle(
    val animation: Int,
    val activeShape: IndicatorShape,
    val inactiveShape: IndicatorShape,
    val minimumShape: IndicatorShape,
    val itemsPlacement: ItemPlacement
) {

    override fun toString(): String {
        // Тип анимации: 1 — SCALE, 2 — WORM, 3 — SLIDER
        val animationName = when (animation) {
            1 -> "SCALE"
            2 -> "WORM"
            3 -> "SLIDER"
            else -> "null"
        }
        return "Style(animation=$animationName, activeShape=$activeShape, inactiveShape=$inactiveShape, " +
            "minimumShape=$minimumShape, itemsPlacement=$itemsPlacement)"
    }
}
