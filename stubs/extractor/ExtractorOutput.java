// Stand-in for a renamed media3 internal whose real counterpart takes media3's Format, which this code names by the obfuscated b_2 (not served under this name): an extractor's output.
package extractor;

public interface ExtractorOutput {
    TrackOutput track(int id, int type);
}
