package com.telmefen.abcleaner.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar
import app.tools.CleanerTool

/**
 * An id of 0 lets Room generate the key on insert; calendar defaults to construction time.
 */
@Entity
class StorageSavedEvent(
        val calendar: Calendar = Calendar.getInstance(),
        @ColumnInfo(name = "work_name")
        val workName:CleanerTool,
        @ColumnInfo(name = "bytes_saved")
        var bytesSaved:Long,
        @PrimaryKey(autoGenerate = true) val id: Int = 0
)
