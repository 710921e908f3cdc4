// Stand-in for the InMobi SDK (not served): the obfuscated internal A3_2, only the static the debris calls.
package com.inmobi.media;

public class A3_2 {
    public static void a(A3_2 target, Object value, boolean flag) {
    }
}
