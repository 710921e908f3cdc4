/*
 * Room row recording the bytes saved by one cleaner tool, stamped with the time the object was
 * created.
 */
package com.telmefen.abcleaner.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar
import app.tools.CleanerTool

/**
 * Not a data class, so equality is by identity; the default id of 0 lets Room assign the key on
 * insert.
 */
@Entity(tableName = "storageSaved")
class StorageSavedEvent(
        @ColumnInfo(name = "timestamp") val calendar: Calendar = Calendar.getInstance(),
        @ColumnInfo(name = "workName")
        val workName:CleanerTool,
        @ColumnInfo(name = "bytesSaved")
        var bytesSaved:Long,
        @PrimaryKey(autoGenerate = true) val id: Int = 0
)
