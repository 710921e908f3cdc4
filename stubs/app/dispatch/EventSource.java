// Stand-in for a media3 internal (R8-merged, hidden), used only by debris: a holder of the analytics collector.
package app.dispatch;

public class EventSource {
    public Object collector;
}
