package app.diagnostics

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import app.network.UsageEntry
import app.util.AppSettings
import java.util.Calendar

/**
 * Loads the mobile-data figures into model: today, this week and this month for the device, the
 * apps' use this week, this month and over the plan period (largest first), and the last seven
 * days one by one. Then posts the use of the plan period to usageFlow. Without usage access the system refuses the
 * queries and nothing is posted.
 */
internal suspend fun StatsLoadCoroutine(model: StatsModel, context: Context) {
    try {
        val now = Calendar.getInstance()
        val dayStart = Calendar.getInstance().also { AppSettings.startOfDay(it) }
        val weekStart = Calendar.getInstance().also { AppSettings.startOfWeek(it, Calendar.MONDAY) }
        val monthStart = Calendar.getInstance().also {
            it.set(Calendar.DAY_OF_MONTH, 1)
            AppSettings.startOfDay(it)
        }
        model.usageToday = StatsModel.queryUsage(model, context, dayStart, now)
        model.usageWeek = StatsModel.queryUsage(model, context, weekStart, now)
        model.usageMonth = StatsModel.queryUsage(model, context, monthStart, now)
        model.weeklyUsage = queryAppUsage(context, weekStart, now, false)
        model.monthlyUsage = queryAppUsage(context, monthStart, now, false)

        val days = ArrayList<ConsumptionItem>()
        val samples = ArrayList<app.network.NetworkConsumption>()
        for (daysAgo in 6 downTo 0) {
            val start = Calendar.getInstance().also {
                it.add(Calendar.DAY_OF_MONTH, -daysAgo)
                AppSettings.startOfDay(it)
            }
            val end = (start.clone() as Calendar).also { AppSettings.endOfDay(it) }
            val consumption = StatsModel.queryUsage(model, context, start, end)
            days.add(ConsumptionItem(model.dateFormat.format(start.time), consumption))
            samples.add(consumption)
        }
        model.recentUsage.clear()
        model.recentUsage.addAll(days)
        model.usageSamples.entries = samples

        model.allApps = queryAppUsage(context, model.periodStart, model.periodEnd, false)
        model.userApps = queryAppUsage(context, model.periodStart, model.periodEnd, true)
        val periodUsage = StatsModel.queryUsage(model, context, model.periodStart, model.periodEnd)
        model.periodUsage = periodUsage
        model.usageFlow.postValue(periodUsage)
    } catch (e: SecurityException) {
    } catch (e: RuntimeException) {
    }
}

/**
 * Mobile bytes per app between start and end, largest first; uids without a package are left out,
 * and with userOnly so are system apps.
 */
private fun queryAppUsage(context: Context, start: Calendar, end: Calendar, userOnly: Boolean): List<UsageEntry> {
    val manager = context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
    val stats = manager.querySummary(
        ConnectivityManager.TYPE_MOBILE,
        StatsModel.getSubscriberId(context),
        start.timeInMillis,
        end.timeInMillis
    )
    val bytesByUid = HashMap<Int, Long>()
    val bucket = NetworkStats.Bucket()
    while (stats.hasNextBucket()) {
        stats.getNextBucket(bucket)
        bytesByUid[bucket.uid] = (bytesByUid[bucket.uid] ?: 0L) + bucket.rxBytes + bucket.txBytes
    }
    stats.close()
    val pm = context.packageManager
    val entries = ArrayList<UsageEntry>()
    for ((uid, bytes) in bytesByUid) {
        val packageName = pm.getPackagesForUid(uid)?.firstOrNull() ?: continue
        val info = try {
            pm.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            continue
        }
        if (userOnly && (info.flags and ApplicationInfo.FLAG_SYSTEM) != 0) continue
        entries.add(UsageEntry(pm.getApplicationLabel(info).toString(), info, bytes))
    }
    entries.sortByDescending { it.totalBytes() }
    return entries
}
