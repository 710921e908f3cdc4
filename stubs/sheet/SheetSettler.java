// Stand-in for Material BottomSheetBehavior's private StateSettlingTracker (not served under this name).
package sheet;

public class SheetSettler {
    public boolean isPosted;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
        targetState = state;
    }
}
