// Stand-in for a media3 internal (R8-renamed, hidden), used only by debris: DefaultAnalyticsCollector.
package tracking;

public class EventCollector {
    public core.Dispatcher dispatcher;
    public ItemQueue queue = new ItemQueue();

    public void onError(Integer windowIndex, source.ItemRecord period, Exception error) {
    }

    public ActionToken createToken() {
        return new ActionToken();
    }

    public void send(ActionToken token, int eventFlag, Object event) {
    }
}
