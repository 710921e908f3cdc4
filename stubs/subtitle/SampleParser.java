// Stand-in for media3's SubtitleParser (media3-extractor 1.4.1) as DelegatingCallback's Mp4Webvtt debris implements it: renamed, with the debris' own parse methods.
package subtitle;

import androidx.media3.common.util.Consumer;

public interface SampleParser {
    ParsedSubtitle parseResponse(int offset, int length, byte[] data);

    void parseWebvttSamples(byte[] data, int offset, int length, Consumer<Object> output);

    void reset();
}
