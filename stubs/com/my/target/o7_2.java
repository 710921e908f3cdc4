// Stand-in for the myTarget SDK (not served): the obfuscated internal o7_2, only the members the debris calls.
package com.my.target;

public class o7_2 {
    public void a(boolean flag) {
    }
}
