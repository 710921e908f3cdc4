package app.diagnostics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.pattern.PatternEvent
import app.pattern.PatternState
import com.andrognito.patternlockview.PatternLockView

/**
 * State of the create-pattern screen: the two entries the user draws, and the stage reached.
 */
class CreateLockPatternViewModel : ViewModel() {
    val firstPattern = ArrayList<PatternLockView.Dot>()
    val secondPattern = ArrayList<PatternLockView.Dot>()

    val _patternState = MutableLiveData(PatternEvent(PatternState.INITIAL))
    val patternState: LiveData<PatternEvent> get() = _patternState
}
