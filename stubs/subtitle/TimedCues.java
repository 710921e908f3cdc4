// Stand-in for media3 Mp4WebvttDecoder internals (renamed): cues with their times (not served): used only by DelegatingCallback's debris.
package subtitle;

import java.util.List;

public class TimedCues {
    public TimedCues(List<?> cues, long startTimeUs, long durationUs) {
    }
}
