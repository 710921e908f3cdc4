/*
 * Mutable scroll bookkeeping. A new instance starts with every index of its range and the last
 * position at -1, and with all three flags false.
 */
package app.lambdas;

public final class ScrollState {
    public final IndexRange range;
    public int lastPosition;
    public boolean isHidden;
    public boolean isDragging;
    public boolean isSettling;

    public ScrollState() {
        IndexRange indexRange = new IndexRange();
        indexRange.first = -1;
        indexRange.last = -1;
        indexRange.firstVisible = -1;
        indexRange.lastVisible = -1;
        this.range = indexRange;
        this.lastPosition = -1;
    }
}
