// Stand-in for Yandex Mobile Ads (not served): an obfuscated mediated-banner internal.
package com.monetization.ads.mediation.banner;

public class d_2 {
    public static void b(d_2 target, android.view.View view, a_2 listener) {
    }

    public static class a_2 {
    }
}
