// Stand-in for androidx.media3 under a renamed or obfuscated name (media3 1.4.1 is on the class path; these names are not pointed at it yet): MediaCodecAudioRenderer and its event dispatcher.
package app.audio;

import android.os.Handler;

public class AudioRenderer {
    public EventDispatcher eventDispatcher;

    public static class EventDispatcher {
        public Handler handler;
    }
}
