// Stand-in for InMobi (not served): an obfuscated internal, only the static the debris calls.
package com.inmobi.media;

public class q1_2 {
    public static void a(q1_2 target, S9_2 value, int index) {
    }
}
