// Stand-in for the myTarget SDK (not served): the obfuscated internal h8_2, only the members the debris calls.
package com.my.target;

public class h8_2 {
    public static void e(h8_2 target) {
    }
}
