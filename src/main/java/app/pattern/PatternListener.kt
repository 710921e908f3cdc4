package app.pattern

import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener

/**
 * A PatternLockView listener that only cares about finished patterns: each completed pattern is
 * handed to onPatternCompleted as a new list of its dots, in drawing order.
 */
abstract class PatternListener : PatternLockViewListener {

    abstract fun onPatternCompleted(patternList: ArrayList<PatternLockView.Dot>?)

    override fun onStarted() {}

    override fun onProgress(progressPattern: List<PatternLockView.Dot>) {}

    override fun onComplete(pattern: List<PatternLockView.Dot>) {
        onPatternCompleted(ArrayList(pattern))
    }

    override fun onCleared() {}
}
