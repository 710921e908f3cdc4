// Stand-in for the Smaato SDK (not served): the DI layer DiBrowserLayer, only the obfuscated static registration the debris calls.
package com.smaato.sdk.core.browser;

import com.smaato.sdk.core.di.DiRegistry;

public class DiBrowserLayer {
    public static void c(DiRegistry registry) {
    }
}
