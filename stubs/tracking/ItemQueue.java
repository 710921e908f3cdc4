// Stand-in for a media3 internal (R8-renamed, hidden), used only by debris: the analytics collector's media-period queue.
package tracking;

public class ItemQueue {
    public Object items;
    public Object playing;
    public Object reading;
    public Object current;
    public Object state;

    public static Object resolveCurrent(core.Dispatcher player, collect.ResultList queue, source.ItemRecord playing, core.DispatchState period) {
        return null;
    }

    public void update(Object timeline) {
    }
}
