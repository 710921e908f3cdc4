// Stand-in for the HyBid (PubNative) SDK (not served): the MRAID interstitial, only the obfuscated static the debris calls.
package net.pubnative.lite.sdk.mraid;

public class MRAIDInterstitial {
    public static void a0(MRAIDInterstitial interstitial) {
    }
}
