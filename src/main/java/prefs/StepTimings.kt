package prefs

import android.content.SharedPreferences
import core.CleanerStep

/**
 * Finish times of the guided cleaning steps (epoch millis; 0 = not done), kept in the app's
 * preferences under [keyOf].
 */
class StepTimings(private val preferences: SharedPreferences) {

    fun setTiming(key: String, time: Long) {
        preferences.edit().putLong(key, time).apply()
    }

    fun getTiming(key: String): Long = preferences.getLong(key, 0L)

    companion object {
        @JvmStatic
        fun keyOf(step: CleanerStep): String = "step_time_" + step.name
    }
}
