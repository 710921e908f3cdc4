// Stand-in for the Ogury SDK (not served): an obfuscated internal, only the static the debris calls.
package com.ogury.ad.internal;

public class h1_2 {
    public static void a(h1_2 target, callbacks.Callback callback, Object value) {
    }
}
