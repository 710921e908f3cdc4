// Stand-in for the Smaato SDK (not served): the VAST InLineParser, only the obfuscated statics the debris calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;
import com.smaato.sdk.video.vast.model.InLine;

public class InLineParser {
    public static void f(InLine.Builder builder, List list, ParseResult result) {
    }
    public static void h(InLine.Builder builder, List list, ParseResult result) {
    }
    public static void k(InLine.Builder builder, List list, ParseResult result) {
    }
    public static void n(InLine.Builder builder, List list, ParseResult result) {
    }
    public static void c(List errors, Exception error) {
    }
    public static void d(List errors, Exception error) {
    }
    public static void g(List errors, Exception error) {
    }
    public static void i(List errors, Exception error) {
    }
    public static void l(List errors, Exception error) {
    }
}
