// Stand-in for a media3 internal (R8-merged, hidden), used only by debris: the analytics collector's holder.
package app.dispatch;

public class ActionHolder {
    public tracking.EventCollector collector;
}
