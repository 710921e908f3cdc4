// Stand-in for an R8-renamed SDK internal of unknown origin (not served): a drawable with a two-state refresh.
package drawables;

public class ToggleDrawable {
    public void refresh(boolean animate) {
    }

    public void invalidateSelf() {
    }
}
