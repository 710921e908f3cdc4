// Stand-in for a media3 internal (R8-renamed, hidden), used only by debris: a load event's window and period.
package loading;

public class LoadResult {
    public int index;
    public Object record;
}
