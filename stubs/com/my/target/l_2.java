// Stand-in for the myTarget SDK (not served): the obfuscated internal l_2, only the members the debris calls.
package com.my.target;

public class l_2 {
    public interface b_2 {
    }
}
