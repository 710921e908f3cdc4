// Stand-in for the Smaato SDK (not served): the DI layer OMViewabilityPlugin, only the obfuscated static registration the debris calls.
package com.smaato.sdk.core.openmeasurement;

import com.smaato.sdk.core.di.DiRegistry;

public class OMViewabilityPlugin {
    public static void c(DiRegistry registry) {
    }
}
