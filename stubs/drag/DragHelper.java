// Stand-in for customview's ViewDragHelper under an R8 name (not served under this name).
package drag;

public interface DragHelper {
    void setDragState(int state);
}
