/*
 * Mutable grid position of one pattern dot, defaulting to column and row zero.
 */
package com.telmefen.abcleaner.data.entities

data class PatternDot(
        var column: Int=0,
        var row: Int=0
)
