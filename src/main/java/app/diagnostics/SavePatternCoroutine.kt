package app.diagnostics

import com.telmefen.abcleaner.app.AbCleanerApp

/**
 * Passes the whole pattern list to the app repository in one call.
 */
class SavePatternCoroutine(val patterns: ArrayList<Any>) {

    suspend fun run() {
        val repository = AbCleanerApp.repository
        repository.saveNewCreatedPattern(patterns)
    }

}
