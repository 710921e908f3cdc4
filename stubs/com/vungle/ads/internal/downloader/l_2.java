// Stand-in for the Vungle SDK (not served): an obfuscated downloader internal.
package com.vungle.ads.internal.downloader;

public class l_2 {
    public static void a(l_2 downloader, n_2 request, i_2 listener) {
    }
}
