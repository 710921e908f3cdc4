/*
 * Carries a width and a height and passes them, in that order, to each listener's
 * onSurfaceSizeChanged.
 */
package app.dispatch;

public final class SurfaceSizeChangeEvent implements androidx.media3.common.util.ListenerSet.Event {
    public final int height;
    public final int width;

    public SurfaceSizeChangeEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void invoke(Object obj) {
        ((androidx.media3.common.Player.Listener) obj).onSurfaceSizeChanged(this.width, this.height);
    }
}
