// Stand-in for the Smaato SDK (not served): the VAST LinearParser, only the obfuscated statics the debris calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;
import com.smaato.sdk.video.vast.model.Linear;

public class LinearParser {
    public static void a(Linear.Builder builder, List list, ParseResult result) {
    }
    public static void b(Linear.Builder builder, List list, ParseResult result) {
    }
    public static void e(Linear.Builder builder, List list, ParseResult result) {
    }
    public static void f(Linear.Builder builder, List list, ParseResult result) {
    }
    public static void g(Linear.Builder builder, List list, ParseResult result) {
    }
    public static void d(List errors, Exception error) {
    }
    public static void h(List errors, Exception error) {
    }
}
