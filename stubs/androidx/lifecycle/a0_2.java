// Stand-in for a hidden androidx.lifecycle internal (R8-renamed), used only by debris: SavedStateHandleSupport's view-model lookup.
package androidx.lifecycle;

public class a0_2 {
    public static Object h(ViewModelStoreOwner owner) {
        return null;
    }
}
