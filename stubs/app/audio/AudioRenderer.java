// Stand-in for a media3 1.4.1 member the code reaches under an obfuscated name and that is not public there: MediaCodecAudioRenderer, whose eventDispatcher field is private in media3 1.4.1.
package app.audio;

import android.os.Handler;

public class AudioRenderer {
    public EventDispatcher eventDispatcher;

    public static class EventDispatcher {
        public Handler handler;
    }
}
