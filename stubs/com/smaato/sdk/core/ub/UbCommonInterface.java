// Stand-in for the Smaato SDK (not served): the DI layer UbCommonInterface, only the obfuscated static registration the debris calls.
package com.smaato.sdk.core.ub;

import com.smaato.sdk.core.di.DiRegistry;

public class UbCommonInterface {
    public static void b(DiRegistry registry) {
    }
}
