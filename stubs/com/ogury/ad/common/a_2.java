// Stand-in for the Ogury SDK (not served): the obfuscated internal a_2, only the static the debris calls.
package com.ogury.ad.common;

import com.ogury.ad.internal.u7_2;

public class a_2 {
    public static Object b(u7_2 request) {
        return null;
    }
}
