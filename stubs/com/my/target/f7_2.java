// Stand-in for the myTarget SDK (not served): the obfuscated internal f7_2, only the members the debris calls.
package com.my.target;

public class f7_2 {
    public void b() {
    }
}
