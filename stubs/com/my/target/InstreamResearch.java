// Stand-in for the myTarget SDK (not served): the instream research tracker, only the obfuscated member the debris calls.
package com.my.target;

public class InstreamResearch {
    public void a(k3_2 item, m_2 info) {
    }
}
