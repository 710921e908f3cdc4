/*
 * Holds the mobile-data statistics for the network screens: the plan period bounds, the totals for
 * each period and the per-app usage lists. At construction it reads the plan settings to compute
 * periodStart and periodEnd. refreshUsage then runs StatsLoadCoroutine, which receives this model,
 * on the IO dispatcher. usageFlow, usageFlowPublic and scanResults all name one event object, so
 * observers of any of them see the same emissions. The period bounds are only recomputed at
 * construction and in savePlan, so savePlan must be called after the plan settings change.
 */
package app.diagnostics

import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.telephony.TelephonyManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chart.ChartData
import android.net.ConnectivityManager
import app.util.AppSettings
import prefs.AppPreferences
import app.network.NetworkConsumption
import app.network.UsageEntry
import app.events.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.min

internal class StatsModel : ViewModel() {

    companion object {

        internal fun queryUsage(
            model: StatsModel,
            context: Context,
            periodStart: Calendar,
            periodEnd: Calendar
        ): NetworkConsumption {
            val subscriberId = getSubscriberId(context)
            val networkStatsManager =
                context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
            // Gets one summary bucket of the device's mobile traffic between the two calendar
            // instants; the result holds its sent and received byte counts.
            val bucket = networkStatsManager.querySummaryForDevice(
                ConnectivityManager.TYPE_MOBILE,
                subscriberId,
                periodStart.timeInMillis,
                periodEnd.timeInMillis
            )
            return NetworkConsumption(bucket.txBytes, bucket.rxBytes)
        }

        /**
         * Returns the telephony subscriber id below Android Q, an empty string if reading it
         * throws, and null on Q and above.
         */
        internal fun getSubscriberId(context: Context): String? {
            val version = Build.VERSION.SDK_INT
            var subscriberId: String? = null
            if (version < Build.VERSION_CODES.Q) {
                val mTelephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                subscriberId = try {
                    mTelephonyManager.subscriberId
                } catch (e: Exception) {
                    ""
                }
            }
            return subscriberId
        }
    }

    lateinit var periodStart: Calendar
    lateinit var periodEnd: Calendar

    var usageToday = NetworkConsumption()
    var usageWeek = NetworkConsumption()
    var usageMonth = NetworkConsumption()

    val dateFormat = SimpleDateFormat("dd.MM", Locale.getDefault())
    val recentUsage = ArrayList<ConsumptionItem>()
    val usageSamples = ChartData()

    var isWeekly = true
    var weeklyUsage: List<UsageEntry> = emptyList()
    var monthlyUsage: List<UsageEntry> = emptyList()
    val usage: Long
        get() {
            // Takes the first entry of the weekly or the monthly list, chosen by isWeekly, and
            // gives 0 when that list is empty.
            val usageItem = (if (isWeekly) weeklyUsage else monthlyUsage).firstOrNull()
            return usageItem?.totalBytes() ?: 0L
        }

    /**
     * The chart's entry list is created and the period bounds are set here, so the lateinit
     * calendars hold values once the constructor returns.
     */
    init {
        usageSamples.entries = ArrayList()
        initPlanPeriods()
    }

    private var loadJob: Job? = null
    val usageFlow = SingleLiveEvent<NetworkConsumption>()
    /**
     * The same object as usageFlow, not a copy.
     */
    val usageFlowPublic = usageFlow
    /** The name the network screens observe the plan-period usage under. */
    val scanResults: SingleLiveEvent<NetworkConsumption>
        get() = usageFlow

    /** The device's mobile-data use over the plan period, and the apps' share of it. */
    var periodUsage = NetworkConsumption()
    var allApps: List<UsageEntry> = emptyList()
    var userApps: List<UsageEntry> = emptyList()
    /** Whether the apps screen lists system apps too (allApps) or only user apps. */
    var showAll = false

    fun totalBytes(): Long = periodUsage.total

    /** The week/month lists, under the names the plan card uses. */
    val weeklyItems: List<UsageEntry>
        get() = weeklyUsage
    val monthlyItems: List<UsageEntry>
        get() = monthlyUsage
    val endDate: Calendar
        get() = periodEnd

    fun load(context: Context) = refreshUsage(context)

    /** Drops a load still running, so the next load reads the plan settings afresh. */
    fun clearDraft() {
        loadJob?.cancel()
        loadJob = null
    }

    /** The plan settings are stored by the add-plan pages; this recomputes the period and reloads. */
    fun savePlan(context: Context) {
        // The periods are recomputed before the reload so that the load uses the new plan's
        // bounds.
        initPlanPeriods()
        refreshUsage(context)
    }

    fun refreshUsage(context: Context) {
        // A new load starts only when none is active, so repeated calls during a load do not start
        // a second one; the job runs in viewModelScope and stops when the model is cleared.
        if (loadJob == null || !loadJob!!.isActive) {
            loadJob = viewModelScope.launch(Dispatchers.IO) {
                StatsLoadCoroutine(this@StatsModel, context)
            }
        }
    }

    private fun initPlanPeriods() {
        val sharedPreferences = AppPreferences.sharedPreferences
        // A plan counts as set only when its stored byte limit is above zero; without one, both
        // bounds use the weekly calculation with the first day 2, the same default as the weekly
        // setting.
        val hasPlan = sharedPreferences.getLong(
            "KEY_NETWORK_PLAN_LIMIT_BYTES",
            0L
        ) > 0
        val planWeekly = sharedPreferences.getBoolean(
            "KEY_NETWORK_PLAN_WEEKLY",
            true
        )
        val weeklyStartDay = sharedPreferences.getInt(
            "KEY_NETWORK_PLAN_WEEKLY_FIRST_DAY",
            2
        )
        val monthlyStartDay = sharedPreferences.getInt(
            "KEY_NETWORK_PLAN_MONTHLY_FIRST_DAY",
            1
        )
        periodStart = Calendar.getInstance().also {
            if (hasPlan) {
                if (planWeekly) {
                    AppSettings.startOfWeek(it, weeklyStartDay)
                } else {
                    val today = it.get(Calendar.DAY_OF_MONTH)
                    // A start day that has not yet come this month belongs to the previous month's
                    // period. For example, with start day 31 on 10 March, the start moves to
                    // February and is clamped to the month's last day, 28 or 29.
                    if (monthlyStartDay <= today) {
                        it.set(Calendar.DAY_OF_MONTH, monthlyStartDay)
                    } else {
                        it.add(Calendar.MONTH, -1)
                        val maxDay = it.getActualMaximum(Calendar.DAY_OF_MONTH)
                        it.set(Calendar.DAY_OF_MONTH, min(monthlyStartDay, maxDay))
                    }
                    AppSettings.startOfDay(it)
                }
            } else {
                AppSettings.startOfWeek(it, 2)
            }
        }
        periodEnd = Calendar.getInstance().also {
            if (hasPlan) {
                if (planWeekly) {
                    AppSettings.endOfWeek(it, weeklyStartDay)
                } else {
                    // The period ends on the day before the monthly start day.
                    var monthlyEndDay = monthlyStartDay - 1
                    if (monthlyEndDay < 1) {
                        monthlyEndDay = 31
                    }
                    val today = it.get(Calendar.DAY_OF_MONTH)
                    // For example, with start day 15 the end day is 14: on the 10th the period
                    // ends on the 14th of this month, and on the 20th it ends on the 14th of next
                    // month.
                    if (monthlyEndDay >= today) {
                        it.set(Calendar.DAY_OF_MONTH, min(monthlyEndDay, it.getActualMaximum(Calendar.DAY_OF_MONTH)))
                    } else {
                        it.add(Calendar.MONTH, 1)
                        val maxDay = it.getActualMaximum(Calendar.DAY_OF_MONTH)
                        it.set(Calendar.DAY_OF_MONTH, min(monthlyEndDay, maxDay))
                    }
                    AppSettings.endOfDay(it)
                }
            } else {
                AppSettings.endOfWeek(it, 2)
            }
        }
    }
}
