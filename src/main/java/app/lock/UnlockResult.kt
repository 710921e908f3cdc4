package app.lock

import android.content.Context
import androidx.annotation.StringRes

/**
 * The outcome of checking a drawn pattern: isCorrect is true or false after a comparison, and
 * null when there was nothing to compare with (no pattern saved).
 */
data class UnlockResult(val isCorrect: Boolean?, @StringRes val messageRes: Int) {

    fun message(context: Context): String = context.getString(messageRes)

    /** isCorrect under the lock screen's name (UnlockResultObserver). */
    val success: Boolean? get() = isCorrect

    /** message(context) under the lock screen's name (UnlockResultObserver). */
    fun getMessage(context: Context): String = message(context)
}
