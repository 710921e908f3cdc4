// Stand-in for an unidentified SDK store, only constructed by debris.
package app.storage;

public class IndexedStore {
    public IndexedStore(int kind) {
    }
}
