// Stand-in for the HyBid (PubNative) SDK (not served): OnDatabaseResetListener, used only by debris.
package net.pubnative.lite.sdk.db;

public interface OnDatabaseResetListener {
    void onDatabaseReset();
}
