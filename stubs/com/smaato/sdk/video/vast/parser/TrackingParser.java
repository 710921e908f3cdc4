// Stand-in for the Smaato SDK (not served): the VAST TrackingParser, only the obfuscated statics the debris calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class TrackingParser {
    public static void b(List errors, Exception error) {
    }
}
