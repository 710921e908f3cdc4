// Stand-in for a media3 1.4.1 member the code reaches under an obfuscated name and that is not public there: PlaybackStatsListener, whose fields are private in media3 1.4.1.
package app.analytics;

import androidx.media3.common.PlaybackException;

public class MetricsListener {
    public int primaryTotal;
    public int secondaryTotal;
    public int lastDataType;
    public PlaybackException pendingError;
}
