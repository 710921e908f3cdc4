// Stand-in for androidx.media3 (not served): playback-stats listener fields written by debris.
package app.analytics;

import androidx.media3.common.PlaybackException;

public class MetricsListener {
    public int primaryTotal;
    public int secondaryTotal;
    public int lastDataType;
    public PlaybackException pendingError;
}
