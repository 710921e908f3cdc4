// Stand-in for Unity Ads (not served): the initialisation listener, only as a type.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
}
