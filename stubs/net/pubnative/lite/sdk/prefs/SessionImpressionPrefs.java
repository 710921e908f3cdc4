// Stand-in for the HyBid (PubNative) SDK (not served): SessionImpressionPrefs, used only by debris.
package net.pubnative.lite.sdk.prefs;

public class SessionImpressionPrefs {
    public void nukePrefs() {
    }
}
