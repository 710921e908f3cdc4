// Stand-in for androidx.media3 under a renamed or obfuscated name (media3 1.4.1 is on the class path; these names are not pointed at it yet): playback-stats listener fields written by debris.
package app.analytics;

import androidx.media3.common.PlaybackException;

public class MetricsListener {
    public int primaryTotal;
    public int secondaryTotal;
    public int lastDataType;
    public PlaybackException pendingError;
}
