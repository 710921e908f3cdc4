// Stand-in for a renamed DivKit internal (not served): a state value.
package state;

public final class ValueState {
    public static final ValueState EMPTY = new ValueState();
}
