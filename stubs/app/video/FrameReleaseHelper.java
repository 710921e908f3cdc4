// Stand-in for androidx.media3 (not served): VideoFrameReleaseHelper.
package app.video;

public class FrameReleaseHelper {
    public long refreshPeriodNs;
    public long adjustedPeriodNs;
}
