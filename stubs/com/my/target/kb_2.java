// Stand-in for the myTarget SDK (not served): the obfuscated internal kb_2, only the members the debris calls.
package com.my.target;

public class kb_2 {
    public interface d_2 {
    }
}
