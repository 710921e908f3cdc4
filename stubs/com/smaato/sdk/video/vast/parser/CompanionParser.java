// Stand-in for the Smaato SDK (not served): the VAST CompanionParser, only the obfuscated statics the debris calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;
import java.util.ArrayList;
import com.smaato.sdk.video.vast.model.Companion;

public class CompanionParser {
    public static void j(Companion.Builder builder, List list, ParseResult result) {
    }
    public static void k(Companion.Builder builder, List list, ParseResult result) {
    }
    public static void h(RegistryXmlParser parser, ArrayList first, List second, ArrayList third, ArrayList fourth, Companion.Builder builder, ArrayList fifth, String value) {
    }
}
