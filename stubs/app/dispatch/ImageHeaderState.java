// Stand-in for androidx.media3 under a renamed or obfuscated name (media3 1.4.1 is on the class path; these names are not pointed at it yet): decoder counters read by analytics debris, and (the same obfuscated name) ExoPlayerImpl's skip-silence flag and listeners.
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
