// Stand-in for androidx.media3 (not served): an audio event posted to the dispatcher's handler.
package app.audio;

public class EventTask implements Runnable {
    public EventTask(AudioRenderer.EventDispatcher dispatcher, Exception error, int kind) {
    }

    @Override
    public void run() {
    }
}
