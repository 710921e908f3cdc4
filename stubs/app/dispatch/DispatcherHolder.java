// Stand-in for a media3 internal (R8-merged, hidden), used only by debris: a holder of the player.
package app.dispatch;

public class DispatcherHolder {
    public DispatcherImpl dispatcher;
}
