// Stand-in for an obfuscated AppLovin SDK internal that applovin-sdk 13.1.0 lacks (not served under this name): only the static the debris calls.
package com.applovin.impl;

public class q1_2 {
    public static class a_2 {
        public static void e(a_2 target, boolean flag) {
        }
    }
}
