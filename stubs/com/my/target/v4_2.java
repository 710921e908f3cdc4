// Stand-in for the myTarget SDK (not served): the obfuscated internal v4_2, only the members the debris calls.
package com.my.target;

public class v4_2 {
    public void b() {
    }
    public interface b_2 {
        void c();
    }
}
