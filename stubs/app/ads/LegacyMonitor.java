// Stand-in for Glide's SingletonConnectivityReceiver.FrameworkConnectivityMonitorPreApi24 (package-private in Glide 4.16.0), which InterstitialAdController's kind 0 (debris) builds below API 24: only what it is built from.
package app.ads;

import android.content.Context;

import app.memo.MemoizingSupplier;

public class LegacyMonitor {
    public final Context context;
    public final MemoizingSupplier supplier;
    public final ControllerCallback callback;

    public LegacyMonitor(Context context, MemoizingSupplier supplier, ControllerCallback callback) {
        this.context = context;
        this.supplier = supplier;
        this.callback = callback;
    }
}
