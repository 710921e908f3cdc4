// Stand-in for an R8-renamed SDK internal of unknown origin (not served): an entry of a kind.
package entries;

public class EntryFactory {
    public final int kind;

    public EntryFactory(int kind) {
        this.kind = kind;
    }
}
