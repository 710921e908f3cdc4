// Stand-in for a media3 internal (R8-renamed, hidden), used only by debris: an analytics listener.
package app.analytics;

public class AnalyticsCollector {
    public void notifyEvent(int windowIndex, app.source.ItemRecord period, int reason) {
    }
}
