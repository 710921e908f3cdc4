// Stand-in for media3 Mp4WebvttDecoder internals (renamed): a subtitle parser (not served): used only by DelegatingCallback's debris.
package subtitle;

import mediautil.ValueConsumer;

public interface SampleParser {
    ParsedSubtitle parseResponse(int offset, int length, byte[] data);

    void parseWebvttSamples(byte[] data, int offset, int length, ValueConsumer output);

    void reset();
}
