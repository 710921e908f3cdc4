// Stand-in for the myTarget SDK (not served): the obfuscated internal z9, only the members the debris calls.
package com.my.target;

public class z9 {
    public void a(ca_2 item, m_2 info) {
    }
}
