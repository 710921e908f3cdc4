// Stand-in for the InMobi SDK (not served): the obfuscated internal Q7, only the static the debris calls.
package com.inmobi.media;

public class Q7 {
    public static void y(Q7 target, boolean flag) {
    }
}
