// Stand-in for the myTarget SDK (not served): the obfuscated internal n7_2, only the members the debris calls.
package com.my.target;

public class n7_2 {
    public void a(n5_2 value) {
    }
}
