// Stand-in for Glide's SingletonConnectivityReceiver.FrameworkConnectivityMonitorPostApi24 (package-private in Glide 4.16.0), which InterstitialAdController's kind 0 (debris) builds from API 24; ImageViewHolder2's kind 21 (debris) calls onIoError on the same merged type.
package app.session;

import app.memo.MemoizingSupplier;

public class SessionHolder {
    public final MemoizingSupplier supplier;
    public final Object callback;

    public SessionHolder(MemoizingSupplier supplier, Object callback) {
        this.supplier = supplier;
        this.callback = callback;
    }

    public void onIoError() {
    }
}
