// Stand-in for androidx.media3 under a renamed or obfuscated name (media3 1.4.1 is on the class path; these names are not pointed at it yet): an audio event posted to the dispatcher's handler.
package app.audio;

public class EventTask implements Runnable {
    public EventTask(AudioRenderer.EventDispatcher dispatcher, Exception error, int kind) {
    }

    @Override
    public void run() {
    }
}
