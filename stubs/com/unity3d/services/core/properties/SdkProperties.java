// Stand-in for Unity Ads (not served): only the obfuscated static the debris calls.
package com.unity3d.services.core.properties;

public class SdkProperties {
    public static void a(com.unity3d.ads.IUnityAdsInitializationListener listener, com.unity3d.ads.UnityAds.UnityAdsInitializationError error, String message) {
    }
}
