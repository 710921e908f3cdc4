// Stand-in for a media3 1.4.1 member the code reaches under an obfuscated name and that is not public there: an audio event posted to MediaCodecAudioRenderer's dispatcher, private in media3 1.4.1.
package app.audio;

public class EventTask implements Runnable {
    public EventTask(AudioRenderer.EventDispatcher dispatcher, Exception error, int kind) {
    }

    @Override
    public void run() {
    }
}
