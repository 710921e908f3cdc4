// Stand-in for a Guava internal (R8-renamed), used only by debris: an immutable list snapshot.
package collect;

public class ListSnapshot {
    public boolean isEmpty() {
        return true;
    }

    public Object get(int index) {
        return null;
    }
}
