// Stand-in for media3's CuesWithTiming (public in media3-extractor 1.4.1) under the name DelegatingCallback's Mp4Webvtt debris gives it: cues with their start time and duration.
package subtitle;

import java.util.List;

public class TimedCues {
    public TimedCues(List<?> cues, long startTimeUs, long durationUs) {
    }
}
