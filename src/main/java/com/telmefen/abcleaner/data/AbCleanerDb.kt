/*
 * Room database exposing four DAOs, handed out as a process-wide singleton by getDatabase.
 * Building it registers WhiteListSeedCallback, which runs when the database is created. That
 * callback launches an IO coroutine in the caller's scope to insert every package from
 * AppSettings.whiteListedPackages. Because fallbackToDestructiveMigration is set, a version change
 * without a migration drops existing data instead of failing.
 */
package com.telmefen.abcleaner.data

import androidx.room.Room
import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telmefen.abcleaner.data.daos.LockedAppsDao
import com.telmefen.abcleaner.data.daos.PatternDao
import com.telmefen.abcleaner.data.daos.StorageSavedDao
import com.telmefen.abcleaner.data.daos.WhiteListedAppDao
import com.telmefen.abcleaner.data.entities.WhiteListedApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util.AppSettings

abstract class AbCleanerDb : RoomDatabase() {

    abstract fun whiteListedAppsDao(): WhiteListedAppDao
    abstract fun lockedAppsDao(): LockedAppsDao
    abstract fun patternDao(): PatternDao
    abstract fun storageSavedDao(): StorageSavedDao

    class WhiteListSeedCallback(private val scope: CoroutineScope) : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            // Seeding goes through INSTANCE rather than the db argument, so if INSTANCE is still
            // null when this runs, nothing is inserted.
            INSTANCE?.let { database ->
                scope.launch(Dispatchers.IO) {
                    populateDatabase(database.whiteListedAppsDao())
                }
            }
        }

        private suspend fun populateDatabase(dao: WhiteListedAppDao) {
            // Each package name becomes one WhiteListedApp row, and all rows go to the DAO in a
            // single addToWhiteList call.
            val whiteListedApps =
                AppSettings.whiteListedPackages.toList().map { packageName -> WhiteListedApp(packageName) }
            dao.addToWhiteList(whiteListedApps)
        }
    }

    companion object {

        @Volatile
        private var INSTANCE: AbCleanerDb? = null

        fun getDatabase(
            context: Context,
            scope: CoroutineScope
        ): AbCleanerDb {
            // A built instance is returned without taking the lock.
            val tempInstance = INSTANCE
            if (tempInstance != null) return tempInstance

            synchronized(this) {
                // The application context is used so the singleton holds no activity, and
                // "abCleanerDatabase" is the on-disk file name.
                val instance = Room
                    .databaseBuilder(context.applicationContext, AbCleanerDb::class.java, "abCleanerDatabase")
                    .addCallback(WhiteListSeedCallback(scope))
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                return instance
            }
        }
    }
}
