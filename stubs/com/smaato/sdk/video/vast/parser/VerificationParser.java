// Stand-in for the Smaato SDK (not served): the VAST VerificationParser, only the obfuscated statics the debris calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class VerificationParser {
    public static void a(List errors, Exception error) {
    }
    public static void c(List errors, Exception error) {
    }
}
