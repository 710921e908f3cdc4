/*
 * Calls one of two static VastVideoAdPlayerView helpers on the stored view when run: d when kind
 * is 0, and b for any other kind.
 */
package app.video.callbacks;

import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class PlayerViewRunnable implements Runnable {
    public final int kind;
    public final VastVideoAdPlayerView view;

    public PlayerViewRunnable(VastVideoAdPlayerView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                VastVideoAdPlayerView.d(view);
                return;
            }
            default: {
                VastVideoAdPlayerView.b(view);
            }
        }
    }
}
