// Stand-in for the myTarget SDK (not served): the obfuscated internal r0_2, only the members the debris calls.
package com.my.target;

public class r0_2 {
    public interface a_2 {
        void a(q_2 item, m_2 info);
    }
}
