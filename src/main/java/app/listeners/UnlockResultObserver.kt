/*
 * Observes unlock results for the app-locker screen: each result clears the pattern and shows its
 * message, success stores the unlock time for the locked package and finishes, failure shakes the
 * message.
 */
package app.listeners

import androidx.lifecycle.Observer
import prefs.AppPreferences
import com.telmefen.abcleaner.activities.AppLockerActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import app.lock.UnlockResult

class UnlockResultObserver(private val activity: AppLockerActivity) : Observer<UnlockResult> {

    override fun onChanged(result: UnlockResult): Unit = with(activity) {
        binding.patternView.clearPattern()
        binding.messageView.text = result.getMessage(this)
        result.success.takeIf { it == true }?.also {
            AppPreferences.getPrefs()
                .putLong("last_unlock_time_${lockedPackageName.value}", System.currentTimeMillis())
            finish()
        }
        // A null success matches neither check, so only the reset and message apply; the shake
        // lasts 700 ms.
        result.success.takeIf { it == false }?.also {
            YoYo.with(Techniques.Shake)
                .duration(500L + 200L)
                .playOn(binding.messageView)
        }
    }

}
