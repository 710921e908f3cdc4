// Stand-in for androidx.media3 (not served): decoder counters read by analytics debris, and (the same obfuscated name) ExoPlayerImpl's skip-silence flag and listeners.
package app.dispatch;

public class ImageHeaderState {
    public int primaryCount;
    public int secondaryCount;
    public boolean enabled;
    public Listeners listeners;

    public interface Listeners {
        void sendEvent(int eventFlag, Object event);
    }
}
