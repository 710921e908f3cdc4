// Stand-in for the myTarget SDK (not served): the obfuscated internal e0_2, only the members the debris calls.
package com.my.target;

public class e0_2 {
    public void g() {
    }
    public interface e_2 {
        public interface a_2 {
            void a();
        }
    }
}
