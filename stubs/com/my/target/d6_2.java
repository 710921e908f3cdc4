// Stand-in for the myTarget SDK (not served): the obfuscated internal d6_2, only the members the debris calls.
package com.my.target;

public class d6_2 {
    public static void g(d6_2 target) {
    }
    public interface b_2 {
        public interface a_2 {
            void a();
        }
    }
}
