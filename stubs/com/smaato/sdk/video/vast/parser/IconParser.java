// Stand-in for the Smaato SDK (not served): the VAST IconParser, only the obfuscated statics the debris calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;
import java.util.ArrayList;
import com.smaato.sdk.video.vast.model.Icon;

public class IconParser {
    public static void c(List errors, Exception error) {
    }
    public static void b(RegistryXmlParser parser, ArrayList first, ArrayList second, ArrayList third, ArrayList fourth, ArrayList fifth, Icon.Builder builder, String value) {
    }
}
