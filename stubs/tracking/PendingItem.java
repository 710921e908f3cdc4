// Stand-in for a media3 internal (R8-renamed, hidden), used only by debris: a pending event's index and period.
package tracking;

public class PendingItem {
    public int index;
    public Object record;
}
