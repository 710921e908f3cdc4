// Stand-in for an AppLovin SDK internal (R8-renamed; no class of this name in the served AAR), used only by debris: a postback service.
package com.applovin.impl.sdk.network;

public class b_2 {
    public static void f(b_2 service, d_2 request, com.applovin.sdk.AppLovinPostbackListener listener) {
    }
}
