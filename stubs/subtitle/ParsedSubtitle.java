// Stand-in for media3's legacy Subtitle (media3-extractor 1.4.1) under the name SampleParser.parseResponse returns, only as a type (debris).
package subtitle;

public class ParsedSubtitle {
}
