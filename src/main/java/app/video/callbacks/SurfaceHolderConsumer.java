/*
 * Bound to one SurfaceHolder, it reports the holder's current Surface to a VastSurfaceHolder
 * listener passed to accept(). Kind 0 reports the surface as available, together with its size.
 * Any other kind reports it as destroyed.
 */
package app.video.callbacks;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceHolderConsumer implements Consumer {
    public final int kind;
    public final SurfaceHolder holder;

    public SurfaceHolderConsumer(final SurfaceHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                final VastSurfaceHolder.OnSurfaceAvailableListener onSurfaceAvailableListener = (VastSurfaceHolder.OnSurfaceAvailableListener) o;
                final SurfaceHolder holder = this.holder;
                final Surface surface = holder.getSurface();
                // The holder may have no surface yet, and in that case the listener is skipped.
                if (surface != null) {
                    // The size comes from the surface frame rectangle, so a frame of (0, 0, 1080,
                    // 1920) yields width 1080 and height 1920.
                    final Rect surfaceFrame = holder.getSurfaceFrame();
                    final int width = surfaceFrame.width();
                    final int height = surfaceFrame.height();
                    onSurfaceAvailableListener.onSurfaceAvailable(surface, width, height);
                    return;
                }
                return;
            }
            default: {
                final VastSurfaceHolder.OnSurfaceDestroyedListener onSurfaceDestroyedListener = (VastSurfaceHolder.OnSurfaceDestroyedListener) o;
                final Surface surface2 = this.holder.getSurface();
                // As in kind 0, a missing surface means the destroyed listener is never invoked.
                if (surface2 != null) {
                    onSurfaceDestroyedListener.onSurfaceDestroyed(surface2);
                    return;
                }
                return;
            }
        }
    }
}
