// Stand-in for a renamed media3 internal whose real counterpart takes media3's Format, which this code names by the obfuscated b_2 (not served under this name): an extractor's track output.
package extractor;

import androidx.media3.common.b_2;

public interface TrackOutput {
    void format(b_2 format);
}
