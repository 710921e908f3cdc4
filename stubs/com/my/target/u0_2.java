// Stand-in for the myTarget SDK (not served): the obfuscated internal u0_2, only the members the debris calls.
package com.my.target;

public class u0_2 {
    public interface a_2 {
    }
}
