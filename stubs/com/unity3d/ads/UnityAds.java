// Stand-in for Unity Ads (not served): only its two error enums, as types.
package com.unity3d.ads;

public class UnityAds {
    public enum UnityAdsLoadError {
        INTERNAL_ERROR
    }

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }
}
