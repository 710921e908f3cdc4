// Stand-in for a media3 1.4.1 member the code reaches under an obfuscated name and that is not public there: VideoFrameReleaseHelper, whose period fields are private in media3 1.4.1.
package app.video;

public class FrameReleaseHelper {
    public long refreshPeriodNs;
    public long adjustedPeriodNs;
}
