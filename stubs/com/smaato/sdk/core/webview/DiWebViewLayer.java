// Stand-in for the Smaato SDK (not served): the DI layer DiWebViewLayer, only the obfuscated static registration the debris calls.
package com.smaato.sdk.core.webview;

import com.smaato.sdk.core.di.DiRegistry;

public class DiWebViewLayer {
    public static void a(DiRegistry registry) {
    }
}
