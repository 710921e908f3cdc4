// Stand-in for the Smaato SDK (not served): the DI layer DiLocationAware, only the obfuscated static registration the debris calls.
package com.smaato.sdk.core.locationaware;

import com.smaato.sdk.core.di.DiRegistry;

public class DiLocationAware {
    public static void b(DiRegistry registry) {
    }
}
