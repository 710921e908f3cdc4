// Stand-in for a Guava/media3 internal (R8-renamed), used only by debris: a media-period list.
package collect;

public class Session {
    public ListSnapshot items() {
        return new ListSnapshot();
    }
}
