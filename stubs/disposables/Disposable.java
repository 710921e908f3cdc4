// Stand-in for a renamed DivKit internal (not served): a subscription handle.
package disposables;

public interface Disposable {
    void close();
}
