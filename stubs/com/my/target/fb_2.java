// Stand-in for the myTarget SDK (not served): the obfuscated internal fb_2, only the members the debris calls.
package com.my.target;

public class fb_2 {
    public void a(boolean flag) {
    }
}
