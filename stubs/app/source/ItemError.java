// Stand-in for androidx.media3 (not served): MediaLoadData.
package app.source;

public class ItemError {
    public int dataType;
}
