// Stand-in for the myTarget SDK (not served): the obfuscated internal z0_2, only the members the debris calls.
package com.my.target;

public class z0_2 {
    public interface a_2 {
        void c();
    }
}
