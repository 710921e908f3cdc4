// Stand-in for the myTarget SDK (not served): the obfuscated internal f1_2, only the members the debris calls.
package com.my.target;

public interface f1_2 {
    void a(boolean flag);
}
