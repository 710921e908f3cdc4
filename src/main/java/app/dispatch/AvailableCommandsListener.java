package app.dispatch;

/**
 * invoke reports player.K. b reports a batch of event flags together with player.i.
 */
public final class AvailableCommandsListener implements w0.h_2, w0.i_2 {
    public final A0.J_2 player;

    public AvailableCommandsListener(A0.J_2 player) {
        this.player = player;
    }

    @Override
    public final void b(Object obj, t0.m_2 flags) {
        t0.H_2 listener = (t0.H_2) obj;
        A0.J_2 host = this.player;
        listener.onEvents(host.i, new t0.G_2(flags));
    }

    @Override
    public final void invoke(Object obj) {
        ((t0.H_2) obj).onAvailableCommandsChanged(this.player.K);
    }
}
