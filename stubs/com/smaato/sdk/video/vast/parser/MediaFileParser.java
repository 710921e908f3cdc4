// Stand-in for the Smaato SDK (not served): the VAST MediaFileParser, only the obfuscated statics the debris calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class MediaFileParser {
    public static void c(List errors, Exception error) {
    }
}
