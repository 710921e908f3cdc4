package common

import java.util.Calendar

object CalendarUtils {

    /** Moves the calendar back to midnight (00:00:00.000) of its own day. */
    @JvmStatic
    fun setStartOfDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }
}
