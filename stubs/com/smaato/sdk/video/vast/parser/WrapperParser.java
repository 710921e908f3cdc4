// Stand-in for the Smaato SDK (not served): the VAST WrapperParser, only the obfuscated statics the debris calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class WrapperParser {
    public static void c(List errors, Exception error) {
    }
    public static void d(List errors, Exception error) {
    }
    public static void h(List errors, Exception error) {
    }
    public static void i(List errors, Exception error) {
    }
}
