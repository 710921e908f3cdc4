// Stand-in for the Vungle SDK (not served): an obfuscated network internal.
package com.vungle.ads.internal.network;

public class l_2 {
    public static void b(l_2 client, String first, String second) {
    }
}
