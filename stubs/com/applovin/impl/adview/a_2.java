// Stand-in for an AppLovin SDK internal (R8-renamed; no class of this name in the served AAR), used only by debris.
package com.applovin.impl.adview;

public class a_2 {
    public static void n(a_2 target, String first, String second) {
    }
}
