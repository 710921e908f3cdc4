// Stand-in for the Smaato SDK (not served): the VAST VastTreeParser, only the obfuscated statics the debris calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class VastTreeParser {
    public static void c(List errors, Exception error) {
    }
    public static void e(List errors, Exception error) {
    }
    public static void d(String error, List errors) {
    }
}
