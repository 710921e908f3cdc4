package app.dispatch;

/**
 * Each callback reads the player's fields when invoke runs, not when the dispatcher is built.
 */
public final class PlayerEventDispatcher implements w0.h_2 {
    public final int eventType;
    public final A0.j0_2 player;

    public PlayerEventDispatcher(A0.j0_2 player, int eventType) {
        this.eventType = eventType;
        this.player = player;
    }

    @Override
    public final void invoke(Object obj) {
        int type = this.eventType;
        t0.H_2 listener = (t0.H_2) obj;
        // Any type outside 0–7 falls to onIsPlayingChanged, so a new event type needs its own case
        // before default.
        switch (type) {
            case 0:
                listener.onPlaybackParametersChanged(this.player.n);
                break;
            case 1:
                listener.onPlayerErrorChanged(this.player.f);
                break;
            case 2:
                listener.onPlayerError(this.player.f);
                break;
            case 3:
                listener.onTracksChanged(this.player.i.d);
                break;
            case 4:
                A0.j0_2 loadingInfo = this.player;
                boolean isLoading = loadingInfo.g;
                // Case 4 sends the same loading value to both callbacks, onLoadingChanged first.
                listener.onLoadingChanged(isLoading);
                listener.onIsLoadingChanged(isLoading);
                break;
            case 5:
                A0.j0_2 stateInfo = this.player;
                listener.onPlayerStateChanged(stateInfo.l, stateInfo.e);
                break;
            case 6:
                listener.onPlaybackStateChanged(this.player.e);
                break;
            case 7:
                listener.onPlaybackSuppressionReasonChanged(this.player.m);
                break;
            default:
                listener.onIsPlayingChanged(this.player.j());
                break;
        }
    }
}
