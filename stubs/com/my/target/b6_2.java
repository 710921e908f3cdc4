// Stand-in for the myTarget SDK (not served): the obfuscated internal b6_2, only the members the debris calls.
package com.my.target;

public class b6_2 {
    public static class e_2 {
        public void a() {
        }
    }
}
