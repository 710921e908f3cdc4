package com.telmefen.abcleaner.network;

import android.app.AppOpsManager;
import android.content.Context;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkTemplate;
import android.os.Process;
import android.os.SystemClock;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's network-statistics service ("netstats") for the tests. Robolectric 4.18.1 publishes
 * no such service and has no NetworkStatsManager shadow, so the framework's NetworkStatsManager is
 * null there (ServiceNotFoundException). This feed is published under that name through
 * Robolectric's ShadowServiceManager, and the framework's own NetworkStatsManager and
 * app.usage.NetworkStats read the mobile-data buckets fed in. As on a device, the device summary
 * needs usage access (the GET_USAGE_STATS app op allowed, see ShadowAppOpsManager) and without it
 * the per-uid summary holds the caller's own uid only.
 */
public final class UsageFeed {

    private static final class Row {
        final int uid;
        final long time;
        final long rxBytes;
        final long txBytes;

        Row(int uid, long time, long rxBytes, long txBytes) {
            this.uid = uid;
            this.time = time;
            this.rxBytes = rxBytes;
            this.txBytes = txBytes;
        }
    }

    private final Context context;
    private final List<Row> rows = new ArrayList<>();

    private UsageFeed(Context context) {
        this.context = context;
    }

    /** Publishes an empty feed; call it before the app first asks for NetworkStatsManager. */
    public static UsageFeed publish(Context context) {
        UsageFeed feed = new UsageFeed(context);
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                ReflectionHelpers.createDelegatingProxy(INetworkStatsService.class, feed.new Service()));
        return feed;
    }

    /** Mobile-data bytes the app with uid received and sent at time (epoch millis). */
    public synchronized UsageFeed add(int uid, long time, long rxBytes, long txBytes) {
        rows.add(new Row(uid, time, rxBytes, txBytes));
        return this;
    }

    /** The bytes fed in per uid between start and end, mobile templates only. */
    private synchronized NetworkStats summary(NetworkTemplate template, long start, long end, Integer onlyUid) {
        Map<Integer, long[]> byUid = new LinkedHashMap<>();
        if (template.getMatchRule() == NetworkTemplate.MATCH_MOBILE) {
            for (Row row : rows) {
                if (row.time >= start && row.time <= end && (onlyUid == null || onlyUid == row.uid)) {
                    long[] bytes = byUid.computeIfAbsent(row.uid, uid -> new long[2]);
                    bytes[0] += row.rxBytes;
                    bytes[1] += row.txBytes;
                }
            }
        }
        NetworkStats stats = new NetworkStats(SystemClock.elapsedRealtime(), byUid.size());
        for (Map.Entry<Integer, long[]> e : byUid.entrySet()) {
            stats.insertEntry(new NetworkStats.Entry(NetworkStats.IFACE_ALL, e.getKey(), NetworkStats.SET_DEFAULT,
                    NetworkStats.TAG_NONE, NetworkStats.METERED_YES, NetworkStats.ROAMING_NO,
                    NetworkStats.DEFAULT_NETWORK_YES, e.getValue()[0], 0, e.getValue()[1], 0, 0));
        }
        return stats;
    }

    private boolean hasUsageAccess(String callingPackage) {
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), callingPackage)
                == AppOpsManager.MODE_ALLOWED;
    }

    /** INetworkStatsService's members the framework calls for the app's queries. */
    public final class Service {
        public INetworkStatsSession openSessionForUsageStats(int flags, String callingPackage) {
            return ReflectionHelpers.createDelegatingProxy(INetworkStatsSession.class, new Session(callingPackage));
        }
    }

    /** INetworkStatsSession's members the framework calls for summaries. */
    public final class Session {
        private final String callingPackage;

        Session(String callingPackage) {
            this.callingPackage = callingPackage;
        }

        public NetworkStats getDeviceSummaryForNetwork(NetworkTemplate template, long start, long end) {
            if (!hasUsageAccess(callingPackage)) {
                throw new SecurityException("Network stats history of the device is not accessible to " + callingPackage);
            }
            NetworkStats total = new NetworkStats(SystemClock.elapsedRealtime(), 1);
            total.insertEntry(summary(template, start, end, null).getTotal(null));
            return total;
        }

        public NetworkStats getSummaryForAllUid(NetworkTemplate template, long start, long end, boolean includeTags) {
            return summary(template, start, end, hasUsageAccess(callingPackage) ? null : Process.myUid());
        }

        public void close() {
        }
    }
}
