// Stand-in for the myTarget SDK (not served): the obfuscated internal a8_2, only the members the debris calls.
package com.my.target;

public class a8_2 {
    public interface a_2 {
    }
}
