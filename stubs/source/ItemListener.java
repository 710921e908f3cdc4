// Stand-in for a media3 internal (R8-renamed, hidden), used only by debris: a media-source event listener.
package source;

public interface ItemListener {
    void onItemEvent(int windowIndex, source.ItemRecord period, ItemError error);
}
