// Stand-in for the Ogury SDK (not served): its bid-token provider, only the obfuscated statics the debris calls.
package com.ogury.ad;

import com.ogury.ad.internal.d9_2;
import com.ogury.ad.internal.u7_2;

public class OguryBidTokenProvider {
    public static Object a(OguryBidTokenListener listener, d9_2 token) {
        return null;
    }

    public static Object a(OguryBidTokenListener listener, String error) {
        return null;
    }

    public static Object a(u7_2 request) {
        return null;
    }
}
