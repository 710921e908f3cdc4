// Stand-in for an obfuscated AppLovin SDK internal that applovin-sdk 13.1.0 lacks (not served under this name): only the static the debris calls.
package com.applovin.impl;

public class rg {
    public static void k(rg target, boolean flag) {
    }
}
