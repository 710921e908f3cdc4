// Stand-in for the myTarget SDK (not served): the obfuscated internal z2_2, only the members the debris calls.
package com.my.target;

public class z2_2 {
    public void h() {
    }
}
