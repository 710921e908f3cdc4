// Stand-in for Unity Ads (not served): only the obfuscated static the debris calls.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    public static void b(LoadOperationState state, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {
    }
}
