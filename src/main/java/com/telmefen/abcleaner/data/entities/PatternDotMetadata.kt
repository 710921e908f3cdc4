/*
 * Ordered list of dots making up a pattern, stored inside LockPattern.
 */
package com.telmefen.abcleaner.data.entities

data class PatternDotMetadata(val pattern: List<PatternDot>)
