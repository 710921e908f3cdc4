/*
 * Adapts a Player into ListenerSet events. The single-argument invoke delivers the player's
 * available commands. The two-argument form wraps a FlagSet in Player.Events and passes it to
 * onEvents. Both read the player when invoked, not when built.
 */
package app.dispatch;

/**
 * invoke(listener) reports the player's available commands; invoke(listener, flags) reports a batch of event flags together with the player.
 */
public final class AvailableCommandsListener implements androidx.media3.common.util.ListenerSet.Event, androidx.media3.common.util.ListenerSet.IterationFinishedEvent {
    public final androidx.media3.common.Player player;

    public AvailableCommandsListener(androidx.media3.common.Player player) {
        this.player = player;
    }

    @Override
    public final void invoke(Object obj, androidx.media3.common.FlagSet flags) {
        androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener) obj;
        androidx.media3.common.Player host = this.player;
        listener.onEvents(host, new androidx.media3.common.Player.Events(flags));
    }

    @Override
    public final void invoke(Object obj) {
        ((androidx.media3.common.Player.Listener) obj).onAvailableCommandsChanged(this.player.getAvailableCommands());
    }
}
