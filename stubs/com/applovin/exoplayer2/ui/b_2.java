// Stand-in for an obfuscated AppLovin SDK (bundled ExoPlayer UI) class (not served): only the members the app tree calls.
package com.applovin.exoplayer2.ui;

public class b_2 {
    public static void b(b_2 target) {
    }
}
