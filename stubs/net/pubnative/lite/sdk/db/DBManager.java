// Stand-in for the HyBid (PubNative) SDK (not served): its database manager, only the member the debris calls.
package net.pubnative.lite.sdk.db;

public class DBManager {
    public void nukeTable() {
    }
}
