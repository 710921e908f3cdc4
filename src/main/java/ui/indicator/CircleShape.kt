/*
 * Indicator dot shape pairing a colour with a CircleItemSize, printed as Circle(...).
 */
package ui.indicator

import db.IndicatorShape

// Форма точек-индикаторов
data class CircleShape(override val color: Int, override val itemSize: CircleItemSize) : IndicatorShape() {

    override fun toString(): String = "Circle(color=$color, itemSize=$itemSize)"
}
