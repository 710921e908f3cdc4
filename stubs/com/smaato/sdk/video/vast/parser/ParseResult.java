// Stand-in for the Smaato SDK (not served): a VAST parser result, only as a type.
package com.smaato.sdk.video.vast.parser;

public class ParseResult {
}
