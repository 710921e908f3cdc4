package app.dispatch;

/**
 * Forwards the stored volume unchanged to each listener.
 */
public final class VolumeChangeEvent implements w0.h_2 {
    public final float volume;

    public VolumeChangeEvent(float volume) {
        this.volume = volume;
    }

    @Override
    public final void invoke(Object obj) {
        ((t0.H_2) obj).onVolumeChanged(this.volume);
    }
}
