// Stand-in for the Smaato SDK (not served): the VAST VideoClicksParser, only the obfuscated statics the debris calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class VideoClicksParser {
    public static void a(List errors, Exception error) {
    }
}
