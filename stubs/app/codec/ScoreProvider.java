// Stand-in for a media3 1.4.1 member the code reaches under an obfuscated name and that is not public there: MediaCodecUtil.ScoreProvider, private in media3 1.4.1.
package app.codec;

public interface ScoreProvider {
    int getScore(Object item);
}
