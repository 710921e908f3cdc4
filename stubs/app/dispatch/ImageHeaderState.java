// Stand-in for a media3 1.4.1 member the code reaches under an obfuscated name and that is not public there: R8-merged internals that no public media3 class has under these members.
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
