// Stand-in for the Smaato SDK (not served): the DI layer DiDataCollectorLayer, only the obfuscated static registration the debris calls.
package com.smaato.sdk.core.datacollector;

import com.smaato.sdk.core.di.DiRegistry;

public class DiDataCollectorLayer {
    public static void a(DiRegistry registry) {
    }
}
