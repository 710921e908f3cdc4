/*
 * Room row for the lock pattern, keyed by its whole dot metadata in pattern_metadata.
 */
package com.telmefen.abcleaner.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pattern")
data class LockPattern(
        @PrimaryKey @androidx.room.ColumnInfo(name = "pattern_metadata")
        val patternMetadata: PatternDotMetadata
)
