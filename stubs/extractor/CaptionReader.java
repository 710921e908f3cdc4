// Stand-in for a renamed media3 internal whose real counterpart takes media3's Format, which this code names by the obfuscated b_2 (not served under this name): CeaUtil.consume.
package extractor;

import androidx.media3.common.util.ParsableByteArray;

public final class CaptionReader {
    public static void consume(long presentationTimeUs, ParsableByteArray seiBuffer, TrackOutput[] outputs) {
    }
}
