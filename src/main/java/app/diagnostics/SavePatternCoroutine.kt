/*
 * Hands the dots of a drawn lock pattern to the app repository to be stored as the newly created
 * pattern.
 */
package app.diagnostics

import com.andrognito.patternlockview.PatternLockView
import com.telmefen.abcleaner.app.AbCleanerApp

class SavePatternCoroutine(val patterns: ArrayList<PatternLockView.Dot>) {

    suspend fun run() {
        val repository = AbCleanerApp.repository
        repository.saveNewCreatedPattern(patterns)
    }

}
