// Stand-in for the myTarget SDK (not served): the obfuscated internal i3_2, only the members the debris calls.
package com.my.target;

public class i3_2 {
    public interface b_2 {
        void a();
    }
}
