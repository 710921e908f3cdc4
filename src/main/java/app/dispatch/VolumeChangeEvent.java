/*
 * Holds a volume fixed at construction and delivers that same value to each listener's
 * onVolumeChanged.
 */
package app.dispatch;

public final class VolumeChangeEvent implements androidx.media3.common.util.ListenerSet.Event {
    public final float volume;

    public VolumeChangeEvent(float volume) {
        this.volume = volume;
    }

    @Override
    public final void invoke(Object obj) {
        ((androidx.media3.common.Player.Listener) obj).onVolumeChanged(this.volume);
    }
}
