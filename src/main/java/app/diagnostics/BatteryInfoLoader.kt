/*
 * Fills batteryInfo with label and value rows read from BatteryManager, in this order: charge
 * level, estimated time to full charge when the platform gives one, charging status, charge
 * counter and average current. The list is cleared first, and the level is also stored on the view
 * model.
 */
package app.diagnostics

import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.BatteryManager
import android.os.Build

class BatteryInfoLoader(private val deviceInfo: DeviceInfoViewModel, private val context: Context) {
    fun load() {
        deviceInfo.batteryInfo.clear()
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // BATTERY_PROPERTY_CAPACITY is the remaining charge as an integer percentage.
        deviceInfo.batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        deviceInfo.batteryInfo.add(Pair(context.getString(2132017306), context.getString(2132017828, deviceInfo.batteryLevel)))
        if (Build.VERSION.SDK_INT >= 28) {
            val computeChargeTimeRemaining = batteryManager.computeChargeTimeRemaining()
            // computeChargeTimeRemaining returns milliseconds, or -1 when no estimate exists, for
            // example while the device is not charging; in that case no row is added.
            if (computeChargeTimeRemaining != -1L) {
                val charSequence: String = if (Build.VERSION.SDK_INT >= 24) {
                    // Remaining time in whole minutes, rounded up
                    val totalMinutes = (computeChargeTimeRemaining + 59999L) / 60000L
                    // A value of zero or one minute is formatted directly as a minute measure.
                    if (totalMinutes == 0L || totalMinutes == 1L) {
                        val instance = MeasureFormat.getInstance(context.resources.configuration.locales[0], MeasureFormat.FormatWidth.SHORT)
                        instance.format(Measure(totalMinutes, MeasureUnit.MINUTE))
                    } else {
                        // totalMinutes is a whole number of minutes, so this value is a multiple
                        // of 60 and seconds always ends at 0. For example, 91 minutes gives 5,460
                        // seconds, which splits into 1 hour, 31 minutes and 0 seconds.
                        var remainingSeconds = totalMinutes * 60000L / 1000L
                        var days = 0
                        if (remainingSeconds >= 86400L) {
                            days = (remainingSeconds / 86400L).toInt()
                            remainingSeconds -= (86400 * days).toLong()
                        }
                        var hours = 0
                        if (remainingSeconds >= 3600L) {
                            hours = (remainingSeconds / 3600L).toInt()
                            remainingSeconds -= (hours * 3600).toLong()
                        }
                        var minutes = 0
                        if (remainingSeconds >= 60L) {
                            minutes = (remainingSeconds / 60L).toInt()
                            remainingSeconds -= (minutes * 60).toLong()
                        }
                        val seconds = remainingSeconds.toInt()
                        val instance2 = MeasureFormat.getInstance(context.resources.configuration.locales[0], MeasureFormat.FormatWidth.SHORT)
                        // Two or more days, or whole days with no hours, show days only, with
                        // hours rounded to the nearest day: 2 days 11 hours becomes 2 days, and 2
                        // days 12 hours becomes 3.
                        if (days >= 2 || (days > 0 && hours == 0)) {
                            instance2.format(Measure(days + ((hours + 12) / 24), MeasureUnit.DAY))
                        } else if (days > 0) {
                            // Exactly one day with some hours shows both units.
                            instance2.formatMeasures(Measure(days, MeasureUnit.DAY), Measure(hours, MeasureUnit.HOUR))
                        } else if (hours >= 2 || (hours > 0 && minutes == 0)) {
                            // The same rule applies one unit down: 2 hours 30 minutes rounds to 3
                            // hours, while 1 hour 31 minutes falls to the next branch and shows
                            // both units.
                            instance2.format(Measure(hours + ((minutes + 30) / 60), MeasureUnit.HOUR))
                        } else if (hours > 0) {
                            instance2.formatMeasures(Measure(hours, MeasureUnit.HOUR), Measure(minutes, MeasureUnit.MINUTE))
                        } else if (minutes >= 2 || (minutes > 0 && seconds == 0)) {
                            // This is reached with at least 2 minutes; seconds is 0, so (0 + 30) /
                            // 60 adds nothing and the minute count is shown as is.
                            instance2.format(Measure(minutes + ((seconds + 30) / 60), MeasureUnit.MINUTE))
                        } else if (minutes > 0) {
                            instance2.formatMeasures(Measure(minutes, MeasureUnit.MINUTE), Measure(seconds, MeasureUnit.SECOND))
                        } else {
                            instance2.format(Measure(seconds, MeasureUnit.SECOND))
                        }
                    }
                } else {
                    // hh:mm:ss
                    val seconds = computeChargeTimeRemaining / 1000 % 60
                    val minutes = computeChargeTimeRemaining / 60000 % 60
                    val hours = computeChargeTimeRemaining / 3600000
                    val hoursText = if (hours == 0L) "00" else if (hours < 10L) "0$hours" else hours.toString()
                    val minutesText = if (minutes == 0L) "00" else if (minutes < 10L) "0$minutes" else minutes.toString()
                    val secondsText = if (seconds != 0L) (if (seconds < 10L) "0$seconds" else seconds.toString()) else "00"
                    "$hoursText:$minutesText:$secondsText"
                }
                deviceInfo.batteryInfo.add(Pair(context.getString(2132017315), charSequence))
            }
        }
        // BATTERY_PROPERTY_STATUS is read only from API 26. An unknown or unlisted status leaves
        // the string empty, and the row is left out.
        if (Build.VERSION.SDK_INT >= 26) {
            val batteryStatus = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
            var str = ""
            if (batteryStatus != BatteryManager.BATTERY_STATUS_UNKNOWN) {
                if (batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
                    str = context.getString(2132017311)
                } else if (batteryStatus == BatteryManager.BATTERY_STATUS_DISCHARGING) {
                    str = context.getString(2132017312)
                } else if (batteryStatus == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                    str = context.getString(2132017314)
                } else if (batteryStatus == BatteryManager.BATTERY_STATUS_FULL) {
                    str = context.getString(2132017313)
                }
            }
            if (str.length > 0) {
                deviceInfo.batteryInfo.add(Pair(context.getString(2132017310), str))
            }
        }
        // Both values go into the format strings as raw integers: the charge counter in
        // microampere-hours and the average current in microamperes, which can be negative while
        // discharging.
        deviceInfo.batteryInfo.add(Pair(context.getString(2132017304), context.getString(2132017305, batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER))))
        deviceInfo.batteryInfo.add(Pair(context.getString(2132017307), context.getString(2132017308, batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE))))
    }
}
