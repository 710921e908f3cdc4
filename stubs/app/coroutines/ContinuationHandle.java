// Stand-in for a hidden Room internal, used only by debris: the cancellable continuation of a query.
package app.coroutines;

public class ContinuationHandle {
    public void cancel(Throwable cause) {
    }
}
