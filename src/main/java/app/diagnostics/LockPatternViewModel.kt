package app.diagnostics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lock.UnlockResult
import app.pattern.PatternUtils
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.app.AbCleanerApp
import com.telmefen.abcleaner.data.entities.LockPattern

/**
 * Checks a drawn pattern against the saved one. The saved pattern is read from the database as
 * LiveData, so it must be observed (savedLockPattern) for its value to be loaded.
 */
class LockPatternViewModel : ViewModel() {
    val savedLockPattern: LiveData<LockPattern?> = AbCleanerApp.repository.savedLockPattern

    private val _resultEvent = MutableLiveData<UnlockResult>()
    val resultEvent: LiveData<UnlockResult> get() = _resultEvent

    /** Compares the pattern text (PatternUtils.patternToString) with the saved pattern. */
    fun submitPattern(pattern: String) {
        val saved = savedLockPattern.value
        _resultEvent.value = when {
            saved == null -> UnlockResult(null, R.string.message_pattern_not_set)
            PatternUtils.patternDotsToString(saved.patternMetadata.pattern) == pattern ->
                UnlockResult(true, R.string.message_pattern_correct)
            else -> UnlockResult(false, R.string.message_pattern_wrong)
        }
    }
}
