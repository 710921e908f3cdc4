/*
 * Delivers one of nine player callbacks, chosen by an integer code fixed at construction. Each
 * value is read from the player at invoke time, so one instance gives every listener in a
 * ListenerSet the same current state.
 */
package app.dispatch;

public final class PlayerEventDispatcher implements androidx.media3.common.util.ListenerSet.Event {
    public final int eventType;
    public final androidx.media3.common.Player player;

    public PlayerEventDispatcher(androidx.media3.common.Player player, int eventType) {
        this.eventType = eventType;
        this.player = player;
    }

    @Override
    public final void invoke(Object obj) {
        int type = this.eventType;
        androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener) obj;
        // Codes 0 to 7 select a specific callback. Any other value, including 8 or a negative
        // number, falls to the default and reports isPlaying.
        switch (type) {
            case 0:
                listener.onPlaybackParametersChanged(this.player.getPlaybackParameters());
                break;
            case 1:
                listener.onPlayerErrorChanged(this.player.getPlayerError());
                break;
            case 2:
                listener.onPlayerError(this.player.getPlayerError());
                break;
            case 3:
                listener.onTracksChanged(this.player.getCurrentTracks());
                break;
            case 4:
                // isLoading is read once, and that value goes to both onLoadingChanged and
                // onIsLoadingChanged, so the two callbacks cannot disagree.
                androidx.media3.common.Player loadingInfo = this.player;
                boolean isLoading = loadingInfo.isLoading();
                listener.onLoadingChanged(isLoading);
                listener.onIsLoadingChanged(isLoading);
                break;
            case 5:
                // playWhenReady and the playback state are read together and reported in one
                // combined call.
                androidx.media3.common.Player stateInfo = this.player;
                listener.onPlayerStateChanged(stateInfo.getPlayWhenReady(), stateInfo.getPlaybackState());
                break;
            case 6:
                listener.onPlaybackStateChanged(this.player.getPlaybackState());
                break;
            case 7:
                listener.onPlaybackSuppressionReasonChanged(this.player.getPlaybackSuppressionReason());
                break;
            default:
                listener.onIsPlayingChanged(this.player.isPlaying());
                break;
        }
    }
}
