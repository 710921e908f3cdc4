// Stand-in for the HyBid (PubNative) SDK (not served): the ad feedback view, only the obfuscated static the debris calls.
package net.pubnative.lite.sdk.contentinfo;

public class AdFeedbackView {
    public static void a(AdFeedbackView view) {
    }
}
