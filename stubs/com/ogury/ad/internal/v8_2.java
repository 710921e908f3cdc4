// Stand-in for the Ogury SDK (not served): an obfuscated internal, only the static the debris calls.
package com.ogury.ad.internal;

public class v8_2 {
    public static void a(v8_2 target, callbacks.Callback callback, Object value) {
    }
}
