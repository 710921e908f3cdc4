// Stand-in for the Smaato SDK (not served): the VAST JavaScriptResourceParser, only the obfuscated statics the debris calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class JavaScriptResourceParser {
    public static void a(List errors, Exception error) {
    }
}
