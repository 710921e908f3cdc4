// Stand-in for the Smaato SDK (not served): the DI layer DiAdQualityViolationReporterLayer, only the obfuscated static registration the debris calls.
package com.smaato.sdk.core.violationreporter;

import com.smaato.sdk.core.di.DiRegistry;

public class DiAdQualityViolationReporterLayer {
    public static void b(DiRegistry registry) {
    }
}
