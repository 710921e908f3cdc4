// Stand-in for androidx.media3 (not served): MediaCodecUtil.ScoreProvider.
package app.codec;

public interface ScoreProvider {
    int getScore(Object item);
}
