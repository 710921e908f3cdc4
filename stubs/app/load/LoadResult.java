// Stand-in for a media3 internal (R8-renamed, hidden), used only by debris: a pair of values.
package app.load;

public class LoadResult {
    public Object first;
    public Object second;
}
