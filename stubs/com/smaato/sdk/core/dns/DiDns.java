// Stand-in for the Smaato SDK (not served): the DI layer DiDns, only the obfuscated static registration the debris calls.
package com.smaato.sdk.core.dns;

import com.smaato.sdk.core.di.DiRegistry;

public class DiDns {
    public static void c(DiRegistry registry) {
    }
}
