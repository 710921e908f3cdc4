// Stand-in for a media3 internal (R8-merged, hidden), used only by debris: the player whose state the analytics queue reads.
package app.dispatch;

public class DispatcherImpl implements core.Dispatcher {
    public tracking.EventCollector collector;

    public Object currentState() {
        return null;
    }
}
