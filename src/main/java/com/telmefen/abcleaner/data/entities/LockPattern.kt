package com.telmefen.abcleaner.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The whole dot list is the key; createPattern empties the table before inserting.
 */
@Entity(tableName = "lock_pattern")
data class LockPattern(
        @PrimaryKey
        val patternMetadata: PatternDotMetadata
)
