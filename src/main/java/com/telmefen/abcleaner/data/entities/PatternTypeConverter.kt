package com.telmefen.abcleaner.data.entities

import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * Stores a pattern's dots as JSON text, for example {"pattern":[{"column":0,"row":0}]}.
 * stringToPattern reads back exactly what patternToString wrote.
 */
class PatternTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun patternToString(metadata: PatternDotMetadata): String = gson.toJson(metadata)

    @TypeConverter
    fun stringToPattern(value: String): PatternDotMetadata =
        gson.fromJson(value, PatternDotMetadata::class.java)
}
