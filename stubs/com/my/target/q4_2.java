// Stand-in for the myTarget SDK (not served): the obfuscated internal q4_2, only the members the debris calls.
package com.my.target;

public class q4_2 {
    public void h() {
    }
}
