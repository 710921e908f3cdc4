// Stand-in for the Smaato SDK (not served): the VAST ViewableImpressionParser, only the obfuscated statics the debris calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class ViewableImpressionParser {
    public static void a(List errors, Exception error) {
    }
    public static void b(List errors, Exception error) {
    }
    public static void d(List errors, Exception error) {
    }
    public static void e(List errors, Exception error) {
    }
}
