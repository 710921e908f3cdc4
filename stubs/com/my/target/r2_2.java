// Stand-in for the myTarget SDK (not served): the obfuscated internal r2_2, only the members the debris calls.
package com.my.target;

public class r2_2 {
    public void a(boolean flag) {
    }
    public interface b_2 {
        void a(boolean flag);
    }
}
