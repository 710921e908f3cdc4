// Stand-in for the myTarget SDK (not served): the instream ad, only the obfuscated member the debris calls.
package com.my.target.instreamads;

import com.my.target.m_2;
import com.my.target.x2_2;

public class InstreamAd {
    public void a(x2_2 item, m_2 info) {
    }
}
