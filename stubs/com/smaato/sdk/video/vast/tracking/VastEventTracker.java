// Stand-in for the Smaato SDK (not served): only the obfuscated static the debris calls.
package com.smaato.sdk.video.vast.tracking;

public class VastEventTracker {
    public static void c(VastEventTracker tracker, com.smaato.sdk.video.vast.model.Tracking tracking, com.smaato.sdk.video.vast.tracking.macro.PlayerState state) {
    }
}
