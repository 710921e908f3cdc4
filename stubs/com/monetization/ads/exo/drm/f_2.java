// Stand-in for Yandex Mobile Ads (not served): an obfuscated DRM session internal and its event dispatcher.
package com.monetization.ads.exo.drm;

public class f_2 {
    public static class a_2 {
        public static void b(a_2 dispatcher, f_2 listener, int state) {
        }

        public static void c(a_2 dispatcher, f_2 listener, Exception error) {
        }
    }
}
