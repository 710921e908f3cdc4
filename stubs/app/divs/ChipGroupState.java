// Stand-in for DivKit (not served): the visible items of a list and their visibility map.
package app.divs;

public class ChipGroupState {
    public final java.util.Map<Object, Boolean> visibilityByItem = new java.util.HashMap<>();
    public final java.util.List<Object> visibleItems = new java.util.ArrayList<>();

    public void onItemRemoved(int position) {
    }

    public void onItemInserted(int position) {
    }
}
