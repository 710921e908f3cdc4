// Stand-in for a hidden androidx.work internal, used only by debris: a completed Deferred's value.
package app.coroutines;

public class ValueSupplier<A, B> {
    public Object completedValue() {
        return null;
    }
}
