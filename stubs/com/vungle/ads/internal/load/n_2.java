// Stand-in for the Vungle SDK (not served): obfuscated file-unzip statics the debris calls.
package com.vungle.ads.internal.load;

public class n_2 {
    public static void b(java.io.File first, java.io.File second, java.io.File third) {
    }

    public static void a(com.vungle.ads.internal.downloader.d_2 downloader, com.vungle.ads.internal.downloader.n_2 request, java.io.File file) {
    }
}
