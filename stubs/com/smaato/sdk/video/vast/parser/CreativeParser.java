// Stand-in for the Smaato SDK (not served): the VAST CreativeParser, only the obfuscated statics the debris calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;
import com.smaato.sdk.video.vast.model.Creative;

public class CreativeParser {
    public static void c(Creative.Builder builder, List list, ParseResult result) {
    }
    public static void d(Creative.Builder builder, List list, ParseResult result) {
    }
    public static void e(Creative.Builder builder, List list, ParseResult result) {
    }
}
