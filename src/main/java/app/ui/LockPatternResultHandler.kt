/*
 * Reacts to a lock-pattern check result. It clears the drawn pattern and shows the result's
 * message, then navigates on success or shakes the message on failure. isCorrect is compared with
 * true and with false separately, so a null value neither navigates nor shakes.
 */
package app.ui

import androidx.appcompat.widget.AppCompatTextView
import com.telmefen.abcleaner.fragments.EnterLockPatternFragment
import com.andrognito.patternlockview.PatternLockView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import app.util.AppSettings
import app.lock.UnlockResult
import androidx.navigation.ActionOnlyNavDirections

class LockPatternResultHandler(
    val fragment: EnterLockPatternFragment
) : Function1<Any?, Unit> {


    /**
     * unlockResult must be non-null, or result!! throws. The message is shown for every
     * result.
     */
    override fun invoke(unlockResult: Any?) {
        val result = unlockResult as UnlockResult?

        (fragment.binding!!.secondView as PatternLockView).clearPattern()
        (fragment.binding!!.thirdView as AppCompatTextView).text = result!!.message(fragment.requireContext())

        // The navigation uses an action-only direction, so it carries no arguments.
        if (result.isCorrect == true) {
            AppSettings.navigate(
                fragment,
                2131362269,
                ActionOnlyNavDirections(2131361864)
            )
        }

        if (result.isCorrect == false) {
            // The shake lasts 700 milliseconds and plays on the message view just updated.
            val animator = YoYo.with(Techniques.Shake).duration(700)
            animator.playOn(fragment.binding!!.thirdView as AppCompatTextView)
        }
    }
}
