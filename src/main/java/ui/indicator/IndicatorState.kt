/*
 * Immutable snapshot of one indicator dot: position, active flag, centre offset, d_2 size and
 * scale factor, all listed by toString.
 */
package ui.indicator

import com.bumptech.glide.d_2

/**
 * Представление отдельной точки-индикатора
 */
data class IndicatorState(
    val position: Int,
    val active: Boolean,
    val centerOffset: Float,
    val itemSize: d_2,
    val scaleFactor: Float
) {

    override fun toString(): String =
        "Indicator(position=$position, active=$active, centerOffset=$centerOffset, itemSize=$itemSize, scaleFactor=$scaleFactor)"
}
