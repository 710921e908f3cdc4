package com.telmefen.abcleaner.data

import androidx.room.TypeConverter

import app.tools.CleanerTool

import java.time.LocalDate

import java.util.Calendar

class Converters {
    // --- For Calendar: Convert between Calendar and Long (timestamp) ---

    @TypeConverter
    fun calendarToTimestamp(cal: Calendar): Long {
        // Stored as epoch milliseconds.
        return cal.timeInMillis
    }

    /**
     * Read back in the device's default time zone and locale.
     */
    @TypeConverter
    fun timestampToCalendar(timestamp: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return calendar
    }

    // --- For LocalDate: Convert between LocalDate and String (ISO format) ---

    @TypeConverter
    fun localDateToString(date: LocalDate): String {
        return date.toString()
    }

    /**
     * Throws if the text is not an ISO date such as 2020-01-31.
     */
    @TypeConverter
    fun stringToLocalDate(value: String): LocalDate {
        return LocalDate.parse(value)
    }

    /**
     * Renaming a CleanerTool constant makes old rows throw here.
     */
    @TypeConverter
    fun workNameToWork(workName: String): CleanerTool {
        return CleanerTool.valueOf(workName)
    }

    @TypeConverter
    fun workToWorkName(work: CleanerTool): String {
        return work.name
    }
}
