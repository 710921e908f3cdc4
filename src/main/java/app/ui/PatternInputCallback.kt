/*
 * Takes the user's pattern in two draws and saves it only when both match. The first draw fills
 * firstPattern. The second fills secondPattern and compares their string forms. A match saves on
 * the IO dispatcher and reports SECOND_COMPLETED, while a mismatch empties both lists and reports
 * ERROR, so the next draw counts as a first entry again.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.diagnostics.SavePatternCoroutine
import app.pattern.PatternEvent
import app.pattern.PatternListener
import app.pattern.PatternState
import app.pattern.PatternUtils
import com.telmefen.abcleaner.fragments.CreateLockPatternFragment
import com.andrognito.patternlockview.PatternLockView
import java.util.ArrayList

class PatternInputCallback(val fragment: CreateLockPatternFragment) : PatternListener() {

    /**
     * A null list changes no state, but the view is still cleared.
     */
    override fun onPatternCompleted(patternList: ArrayList<PatternLockView.Dot>?) {
        if (patternList != null) {
            fragment.viewModel.run {
                with(firstPattern) {
                    if (isEmpty()) {
                        clear()
                        addAll(patternList)
                        // setValue updates at once but must be called on the main thread, while
                        // the later branches use postValue.
                        _patternState.setValue(PatternEvent(PatternState.FIRST_COMPLETED))
                    } else {
                        with(secondPattern) {
                            clear()
                            addAll(patternList)

                            // The pattern is saved only when both entries match
                            if (PatternUtils.patternToString(firstPattern) == PatternUtils.patternToString(secondPattern)) {
                                // The save runs in viewModelScope, so it is cancelled if the view
                                // model is cleared. The state is posted without waiting for the
                                // save to finish.
                                viewModelScope.launch(Dispatchers.IO) { SavePatternCoroutine(firstPattern).run() }
                                _patternState.postValue(PatternEvent(PatternState.SECOND_COMPLETED))
                            } else {
                                firstPattern.clear()
                                secondPattern.clear()
                                _patternState.postValue(PatternEvent(PatternState.ERROR))
                            }
                        }
                    }
                }
            }
        }
        (fragment.binding!!.icon as PatternLockView).clearPattern()
    }
}
