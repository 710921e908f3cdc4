/*
 * Room access to the lock pattern table, with reads exposed as LiveData and a transactional
 * replace that clears existing rows before inserting.
 */
package com.telmefen.abcleaner.data.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.telmefen.abcleaner.data.entities.LockPattern

@Dao
interface PatternDao {
    @Query("SELECT * FROM pattern")
    fun getPattern(): LiveData<LockPattern?>

    @Query("SELECT COUNT(*) FROM pattern")
    fun patternsCount(): LiveData<Int>

    @Insert
    suspend fun insertPattern(pattern: LockPattern)

    @Query("DELETE FROM pattern")
    suspend fun deletePattern()

    // Replaces any stored pattern with the given one
    @Transaction
    suspend fun createPattern(pattern: LockPattern){
        // Clearing first inside one transaction means the table ends with just this pattern from
        // this call.
        deletePattern()
        insertPattern(pattern)
    }
}
