// Stand-in for androidx.media3 (not served): FlacStreamMetadata.
package app.extractor;

public class StreamMetadata {
    public int sampleRate;
    public long totalSamples;
}
