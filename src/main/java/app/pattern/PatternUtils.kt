package app.pattern

import com.andrognito.patternlockview.PatternLockView
import com.telmefen.abcleaner.data.entities.PatternDot

/**
 * Text forms of lock patterns: the ids of the dots (row * 3 + column) in drawing order, so a
 * pattern over the top row left to right reads "012".
 */
object PatternUtils {

    @JvmStatic
    fun patternToString(pattern: List<PatternLockView.Dot>): String =
        pattern.joinToString("") { it.id.toString() }

    /** The same text for dots as stored in the database. */
    @JvmStatic
    fun patternDotsToString(pattern: List<PatternDot>): String =
        patternToString(pattern.map { PatternLockView.Dot.of(it.row, it.column) })

    /** The dots in the form the database stores them. */
    @JvmStatic
    fun toPatternDots(pattern: List<PatternLockView.Dot>): List<PatternDot> =
        pattern.map { PatternDot(column = it.column, row = it.row) }
}
