// Stand-in for androidx.media3 (not served): MediaCodecAudioRenderer and its event dispatcher.
package app.audio;

import android.os.Handler;

public class AudioRenderer {
    public EventDispatcher eventDispatcher;

    public static class EventDispatcher {
        public Handler handler;
    }
}
