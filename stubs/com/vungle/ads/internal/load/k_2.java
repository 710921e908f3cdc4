// Stand-in for the Vungle SDK (not served): obfuscated loader statics the debris calls.
package com.vungle.ads.internal.load;

public class k_2 {
    public static void a(l_2 loader, Throwable error, placement.AdPlacement placement) {
    }

    public static void b(l_2 loader, placement.AdPlacement placement, com.vungle.ads.internal.network.j response) {
    }
}
