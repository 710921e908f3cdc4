// Stand-in for androidx.media3 (not served): decoder counters read by analytics debris.
package app.dispatch;

public class ImageHeaderState {
    public int primaryCount;
    public int secondaryCount;
}
