// Stand-in for the myTarget SDK (not served): the obfuscated internal v0_2, only the members the debris calls.
package com.my.target;

public class v0_2 {
    public void a() {
    }
}
