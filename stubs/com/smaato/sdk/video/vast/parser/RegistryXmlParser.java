// Stand-in for the Smaato SDK (not served): the VAST XML parser, only as a type.
package com.smaato.sdk.video.vast.parser;

public class RegistryXmlParser {
}
