/*
 * Holds a width, a height and a target object captured at construction, and applies them to the
 * callback passed to accept() according to kind. Kind 0 reads the Surface from a SurfaceHolder
 * target and reports it with the stored size to an OnSurfaceChangedListener. Kind 1 passes a
 * VideoPlayerView target, the size and the d_2 callback to VideoPlayerView.l. Any other kind
 * passes a Surface target to VideoPlayerView.k in the same way.
 */
package app.video.callbacks;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceChangeConsumer implements Consumer {
    public final int kind;
    /**
     * Its runtime type depends on kind: a SurfaceHolder for 0, a VideoPlayerView for 1, and a
     * Surface otherwise.
     */
    public final Object target;
    public final int width;
    public final int height;

    /**
     * The size comes first and kind third, unlike the other consumers here, so a call such as
     * (1280, 720, 0, holder) stores width 1280 and height 720.
     */
    public SurfaceChangeConsumer(int width, int height, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                final VastSurfaceHolder.OnSurfaceChangedListener onSurfaceChangedListener = (VastSurfaceHolder.OnSurfaceChangedListener) o;
                final Surface surface = ((SurfaceHolder) target).getSurface();
                // With no current surface the listener is not called at all.
                if (surface != null) {
                    final int width = this.width;
                    final int height = this.height;
                    onSurfaceChangedListener.onSurfaceChanged(surface, width, height);
                    return;
                }
                return;
            }
            case 1: {
                final int n = this.height;
                final com.smaato.sdk.video.vast.vastplayer.d_2 callback = (com.smaato.sdk.video.vast.vastplayer.d_2) o;
                VideoPlayerView.l((VideoPlayerView) target, width, n, callback);
                return;
            }
            default: {
                final int n2 = this.height;
                final com.smaato.sdk.video.vast.vastplayer.d_2 callback2 = (com.smaato.sdk.video.vast.vastplayer.d_2) o;
                VideoPlayerView.k((Surface) target, width, n2, callback2);
                return;
            }
        }
    }
}
