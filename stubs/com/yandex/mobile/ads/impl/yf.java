// Stand-in for the Yandex Mobile Ads SDK (not served): the obfuscated internal yf, only the static the debris calls.
package com.yandex.mobile.ads.impl;

public class yf {
    public static class a_2 {
        public static void d(a_2 target, boolean flag) {
        }
    }
}
