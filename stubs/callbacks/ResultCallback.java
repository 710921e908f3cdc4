// Stand-in for an R8-renamed SDK internal of unknown origin (not served): a callback that receives one value.
package callbacks;

public interface ResultCallback {
    void deliver(Object value);
}
