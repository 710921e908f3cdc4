/*
 * Puts the four DAOs of AbCleanerDb behind one class that covers the lock pattern, storage-saved
 * history, locked apps and the whitelist. Suspend functions forward writes and one-off reads to
 * the DAOs. Observable properties hand back the DAO streams directly. Some methods convert their
 * input first, turning a dot list into PatternDotMetadata or an ApplicationInfo into its package
 * name.
 */
package com.telmefen.abcleaner.data

import android.content.pm.ApplicationInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import com.telmefen.abcleaner.data.entities.LockPattern
import com.telmefen.abcleaner.data.entities.LockedApp
import com.telmefen.abcleaner.data.entities.PatternDotMetadata
import com.telmefen.abcleaner.data.entities.StorageSavedEvent
import com.telmefen.abcleaner.data.entities.WhiteListedApp
import com.andrognito.patternlockview.PatternLockView

import common.CalendarUtils

import java.util.Calendar

import app.pattern.PatternUtils

/**
 * The DAOs are fetched once, when the repository is built, and kept for the repository's lifetime.
 */
class AbCleanerRepository(db: AbCleanerDb) {
    private val storageSavedDao = db.storageSavedDao()
    private val patternDao = db.patternDao()
    private val lockedAppsDao = db.lockedAppsDao()
    private val whiteListedAppDao = db.whiteListedAppsDao()

    /**
     * The type is nullable, so observers must handle the state in which no pattern is stored.
     */
    val savedLockPattern: LiveData<LockPattern?> = patternDao.getPattern()

    // Emits only when the "any pattern stored" state actually changes
    val hasSavedPattern = patternDao.patternsCount().map { it > 0 }.distinctUntilChanged()

    suspend fun saveNewCreatedPattern(dotPattern: List<PatternLockView.Dot>) {
        // PatternDotMetadata is the only column of the pattern table and its primary key, so
        // storing the same dots twice produces the same key.
        val metadata = PatternUtils.toPatternDots(dotPattern)

        val lockPattern = LockPattern(PatternDotMetadata(metadata))
        patternDao.createPattern(lockPattern)
    }

    suspend fun insert(event: StorageSavedEvent) {
        storageSavedDao.insert(event)
    }

    suspend fun clearAll() {
        storageSavedDao.deleteAll()
    }

    /**
     * The start time is first adjusted by CalendarUtils.setStartOfDay and then moved back 10 days,
     * and the end time is now. For example, a call at 15:00 on the 20th asks for events from the
     * 10th up to the 20th at 15:00. Adding to DAY_OF_YEAR rolls correctly across month and year
     * boundaries.
     */
    suspend fun getStorageSavedEventsLast10Days(): List<StorageSavedEvent> {
        val startDate = Calendar.getInstance().apply {
            CalendarUtils.setStartOfDay(this)
            add(Calendar.DAY_OF_YEAR, -10)
        }
        val endDate = Calendar.getInstance()
        return storageSavedDao.getEventListForInterval(startDate, endDate)
    }


    suspend fun getStorageSavedEventsAllTime(): List<StorageSavedEvent> {
        return storageSavedDao.getAllEvents()

    }

    suspend fun getLockedApps(): List<LockedApp> {
        return lockedAppsDao.getLockedAppsSync()
    }

    /**
     * This is a custom getter, so every read calls the DAO again instead of caching one stream,
     * and whiteListedAppsFlow and whiteListedAppsLiveData behave the same way.
     */
    val lockedAppsFlow get() = lockedAppsDao.getLockedApps()
    
    suspend fun lockApp(app: LockedApp) {
        lockedAppsDao.lockApp(app)
    }

    suspend fun unlockApp(app: LockedApp) {
        lockedAppsDao.unlockApp(app)
    }

    val whiteListedAppsFlow get() = whiteListedAppDao.getWhiteListedApps()
    
    val whiteListedAppsLiveData get() = whiteListedAppDao.getWhiteListedAppsLiveData()

    /**
     * Only packageName is kept. It is the primary key of white_listed_app, so removeFromWhiteList
     * builds a new entity with the same key to identify the row.
     */
    suspend fun addToWhiteList(appInfo: ApplicationInfo) {
        val packageName = appInfo.packageName
        whiteListedAppDao.addToWhiteList(WhiteListedApp(packageName))
    }

    suspend fun removeFromWhiteList(appInfo: ApplicationInfo) {
        val packageName = appInfo.packageName
        whiteListedAppDao.removeFromWhiteList(WhiteListedApp(packageName))
    }

}
