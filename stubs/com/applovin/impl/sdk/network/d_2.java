// Stand-in for an AppLovin SDK internal (R8-renamed; no class of this name in the served AAR), used only by debris: a postback request, only as a type.
package com.applovin.impl.sdk.network;

public class d_2 {
}
