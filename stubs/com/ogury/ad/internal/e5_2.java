// Stand-in for the Ogury SDK internal class e5_2 (not served): only the members the app tree calls.
package com.ogury.ad.internal;

public class e5_2 {
    public static void a(e5_2 target) {
    }
}
